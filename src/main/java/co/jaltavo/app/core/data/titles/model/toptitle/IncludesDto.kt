/*
 * Groups optional lists of users, titles and categories for kotlinx.serialization; any missing key
 * decodes to null, not an empty list.
 */
package co.jaltavo.app.core.data.titles.model.toptitle

import co.jaltavo.app.core.data.titles.model.TitleApi
import co.jaltavo.app.core.data.users.model.UserDto
import kotlinx.serialization.Serializable

@Serializable
data class IncludesDto(
    val users: List<UserDto>? = null,
    val titles: List<TitleApi>? = null,
    val categories: List<TitleCategoryDto>? = null
)
