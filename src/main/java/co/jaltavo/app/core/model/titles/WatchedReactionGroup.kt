/*
 * Groups the watched-titles list can be filtered into, including reviewed ones.
 */
package co.jaltavo.app.core.model.titles

enum class WatchedReactionGroup {
    ALL,
    LOVE,
    LIKE,
    MEH,
    DISLIKE,
    WATCHING,
    QUEUE,
    WITH_REVIEW
}
