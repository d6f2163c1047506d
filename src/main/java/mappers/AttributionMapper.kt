/*
 * Converts an API attribution into the domain Attribution, copying the count and, when present,
 * the attributed user's id, handle and display name.
 */
package mappers

import app.util2.Transformer
import co.jaltavo.app.core.data.comments.model.AttributionApi
import co.jaltavo.app.core.model.comments.Attribution
import co.jaltavo.app.core.model.comments.AttributionUser

object AttributionMapper : Transformer<AttributionApi, Attribution> {
    override fun transform(input: AttributionApi): Attribution {
        // A missing user stays null rather than becoming an empty AttributionUser.
        val attributedUser = input.attributedUser?.let {
            AttributionUser(
                id = it.id,
                handle = it.handle,
                displayName = it.displayName,
            )
        }
        return Attribution(
            attributingCount = input.attributingCount,
            attributedUser = attributedUser,
        )
    }
}
