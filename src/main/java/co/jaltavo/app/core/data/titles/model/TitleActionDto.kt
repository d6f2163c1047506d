/*
 * Title actions of the API; each is serialized by its constant name.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Serializable
enum class TitleActionDto {
    DISLIKE,
    MEH,
    LIKE,
    LOVE,
    QUEUE,
    UP_NEXT,
    WATCHING,
    WATCHED_NEUTRAL
}
