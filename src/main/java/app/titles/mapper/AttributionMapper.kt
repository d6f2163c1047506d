/*
 * Converts an attributions response into an Attribution domain model by turning each attributed
 * and attributing entry into a User, with picture URLs built through UserMapper.
 */
package app.titles.mapper

import app.util2.Transformer
import co.jaltavo.app.core.data.titles.model.AttributionsResponse
import co.jaltavo.app.core.model.titles.Attribution
import co.jaltavo.app.core.model.users.User
import usermapping.UserMapper

object AttributionMapper : Transformer<AttributionsResponse, Attribution> {

    override fun transform(input: AttributionsResponse): Attribution {
        // Both lists are mapped the same way and keep their order. A user with no profilePictureId
        // gets a null pictureUrl instead of a URL, and an empty input list gives an empty result.
        return Attribution(
            attributed = input.attributed.map { attributed ->
                User(
                    handle = attributed.user.handle,
                    displayName = attributed.user.displayName,
                    pictureUrl = attributed.user.profilePictureId?.let { pictureId ->
                        UserMapper.pictureUrl(pictureId)
                    }
                )
            },
            attributing = input.attributing.map { attributing ->
                User(
                    handle = attributing.user.handle,
                    displayName = attributing.user.displayName,
                    pictureUrl = attributing.user.profilePictureId?.let { pictureId ->
                        UserMapper.pictureUrl(pictureId)
                    }
                )
            }
        )
    }
}
