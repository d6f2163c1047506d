/*
 * Copies the queue score and watch streak count from a StatsDto into a new Stats, as a stateless
 * singleton transformer.
 */
package app.mapper

import org.koin.core.component.KoinComponent
import app.util2.Transformer
import co.jaltavo.app.core.data.activities.model.StatsDto
import co.jaltavo.app.core.model.activities.Stats

object StatsDtoToStatsMapper : Transformer<StatsDto, Stats>, KoinComponent {
    override fun transform(input: StatsDto): Stats {
        return Stats(
            queueScore = input.queueScore,
            watchStreakCount = input.watchStreakCount
        )
    }
}
