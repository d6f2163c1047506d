/*
 * Carries one title record decoded by kotlinx.serialization, with nested objects for images,
 * streaming providers, users, trailer, content rating and includes.
 */
package co.jaltavo.app.core.data.titles.model

import co.jaltavo.app.core.data.users.model.UserDto
import kotlinx.serialization.Serializable

/**
 * Properties with default values may be absent from the input and take those values, so a title
 * without duration or rating reads them as 0.
 */
@Serializable
data class TitleApi(
    val id: String,
    val title: String,
    val description: String?,
    val posterImage: ImageApi?,
    val screenCaptures: List<ImageApi>,
    val releaseYear: Int? = null,
    val releaseDate: String?,
    val released: Boolean? = null,
    val genre: String?,
    val genres: List<String>? = null,
    val duration: Int = 0,
    val rating: Int = 0,
    val type: String,
    val streamingProviders: List<StreamingProviderDto>,
    val usersFollowingAndWatched: List<UserDto>? = emptyList(),
    val totalUsersFollowingAndWatched: Int = 0,
    val currentUserAction: String? = null,
    val currentUserPreviousAction: String? = null,
    val trailerVideo: TrailerVideoApi? = null,
    val contentRating: ContentRatingApi? = null,
    val includes: IncludesTitleDto? = null,
)
