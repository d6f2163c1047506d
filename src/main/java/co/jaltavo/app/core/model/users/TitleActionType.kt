/*
 * Actions a user takes on a title, as in User's newTitleAction.
 */
package co.jaltavo.app.core.model.users

enum class TitleActionType {
    LOVE,
    LIKE,
    MEH,
    DISLIKE,
    WATCHING,
    QUEUE,
    UP_NEXT
}
