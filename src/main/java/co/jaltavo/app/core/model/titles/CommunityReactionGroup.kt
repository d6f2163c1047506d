/*
 * Reaction groups that community reactions to a title are filtered by, ALL included.
 */
package co.jaltavo.app.core.model.titles

enum class CommunityReactionGroup {
    ALL,
    LOVE,
    LIKE,
    MEH,
    DISLIKE,
    WATCHING,
    WATCHED,
    QUEUED,
    LAUGH,
    WOW,
    SAD
}
