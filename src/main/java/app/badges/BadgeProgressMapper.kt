/*
 * Copies the four progress fields of a ProgressDto into a BadgeProgress in the same order;
 * BadgeMapper calls it only when a badge has progress.
 */
package app.badges

import app.util2.Transformer
import co.jaltavo.app.core.data.badges.model.ProgressDto
import co.jaltavo.app.core.model.badges.BadgeProgress

object BadgeProgressMapper: Transformer<ProgressDto, BadgeProgress> {
    override fun transform(input: ProgressDto): BadgeProgress {
        return with(input) {
            BadgeProgress(
                completed,
                required,
                minutesLeft,
                nextWeekStart
            )
        }
    }
}
