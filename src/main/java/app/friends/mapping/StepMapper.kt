/*
 * Converts a GameResponse.Step into a Step, copying title and info and turning imageName into a
 * drawable id. GameMapper calls transform once for each step of a game.
 */
package app.friends.mapping

import app.util2.Transformer
import co.jaltavo.app.R
import co.jaltavo.app.core.data.friends.GameResponse
import co.jaltavo.app.core.model.friends.Step

object StepMapper : Transformer<GameResponse.Step, Step> {
    override fun transform(input: GameResponse.Step): Step {
        return input.toStep()
    }

    fun GameResponse.Step.toStep(): Step {
        // Only the eight listed names are known. For example, "watch-club-step-02" gives
        // watch_club_step_02, while "watch-club-step-05" gets the fallback.
        return Step(
            title = title,
            info = info,
            imageRes = when (imageName) {
                "showy-mountain-step-01" -> R.drawable.showy_mountain_step_01
                "showy-mountain-step-02" -> R.drawable.showy_mountain_step_02
                "showy-mountain-step-03" -> R.drawable.showy_mountain_step_03
                "showy-mountain-step-04" -> R.drawable.showy_mountain_step_04
                "watch-club-step-01" -> R.drawable.watch_club_step_01
                "watch-club-step-02" -> R.drawable.watch_club_step_02
                "watch-club-step-03" -> R.drawable.watch_club_step_03
                "watch-club-step-04" -> R.drawable.watch_club_step_04
                // Fallback drawable for unknown image names
                else -> 2131231237
            }
        )
    }
}
