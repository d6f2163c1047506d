/*
 * Converts a BadgeStub into the core Badge model, copying its fields positionally.
 */
package app.mapping2

import app.activity.BadgeStub
import app.util2.Transformer
import co.jaltavo.app.core.model.badges.Badge

object BadgeMapper : Transformer<BadgeStub, Badge> {

    override fun transform(input: BadgeStub): Badge = Badge(
        input.id,
        input.name,
        input.description,
        input.state,
        0,
        input.imageUrl,
        input.lockedImageUrl,
        input.progress
    )
}
