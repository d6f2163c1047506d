/*
 * Decodes one entry of that list, pairing the object found under the JSON "reaction" key with the
 * accompanying user object.
 */
package co.jaltavo.app.core.data.comments

import co.jaltavo.app.core.data.comments.model.FeedReactionApi
import co.jaltavo.app.core.data.users.model.UserDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedReactionsItemApi(
    
    @SerialName("reaction")
    val feedReaction: FeedReactionApi,
    
    val user: UserDto
)
