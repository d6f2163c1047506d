/*
 * Maps a BadgeDto to a Badge, adding unlocked and locked image URLs built from a Koin-supplied
 * base URL. Progress goes through BadgeProgressMapper when present and stays null otherwise.
 */
package app.badges

import app.util2.Transformer
import co.jaltavo.app.core.data.badges.model.BadgeDto
import co.jaltavo.app.core.model.badges.Badge
import co.jaltavo.app.core.model.badges.BadgeState
import co.jaltavo.app.core.model.common.ImageDimension
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

object BadgeMapper : Transformer<BadgeDto, Badge>, KoinComponent {
    /**
     * Fetched from Koin on first use of the object, so the qualifier must be defined by then. It
     * is joined to "static/" with no separator, so it needs a trailing slash.
     */
    val apiBaseUrl: String = get(named("apiBaseUrl"))
    val defaultDimension: ImageDimension = ImageDimension.HEIGHT_SMALL

    fun lockedBadgeUrl(id: String) =
        "${apiBaseUrl}static/badges/${id}_LOCKED.png?d=$defaultDimension"

    fun badgeUrl(id: String) =
        "${apiBaseUrl}static/badges/$id.png?d=$defaultDimension"

    override fun transform(input: BadgeDto): Badge {
        return with(input) {
            Badge(
                id,
                name,
                description,
                BadgeState.fromString(state),
                score,
                badgeUrl(id),
                lockedBadgeUrl(id),
                progress?.let { BadgeProgressMapper.transform(it) }
            )
        }
    }
}
