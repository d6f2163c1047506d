/*
 * Builds a BadgeStub from a BadgeStubApi by copying its text fields, parsing its state string and
 * deriving both image URLs from the badge id.
 */
package co.jaltavo.app.core.data.notifications.mapper

import app.activity.BadgeStub
import app.badges.BadgeMapper as BadgeImageMapper
import app.util2.Transformer
import co.jaltavo.app.core.data.notifications.model.BadgeStubApi
import co.jaltavo.app.core.model.badges.BadgeState

internal object BadgeMapper : Transformer<BadgeStubApi, BadgeStub> {

    override fun transform(input: BadgeStubApi): BadgeStub = map(input)

    @JvmStatic
    fun map(input: BadgeStubApi): BadgeStub {
        return BadgeStub(
            id = input.id,
            name = input.name,
            description = input.description,
            state = BadgeState.fromString(input.state),
            imageUrl = BadgeImageMapper.badgeUrl(id = input.id),
            lockedImageUrl = BadgeImageMapper.lockedBadgeUrl(id = input.id)
        )
    }
}
