/*
 * Turns a GameResponse.Game from the data layer into the Game model, replacing its image,
 * background, icon and animation name strings with Android resource ids. transform is the
 * Transformer entry point and only delegates to the private toGame extension. That extension
 * copies title, info, links, button titles and player counts as they are, leaves a null steps list
 * null, and maps each step through StepMapper.
 */
package app.friends.mapping

import app.util2.Transformer
import co.jaltavo.app.R
import co.jaltavo.app.core.data.friends.GameResponse
import co.jaltavo.app.core.model.friends.Game

object GameMapper : Transformer<GameResponse.Game, Game> {
    override fun transform(input: GameResponse.Game): Game {
        return input.toGame()
    }

    private fun GameResponse.Game.toGame(): Game {
        // Each name must match exactly. An unknown name gives a fixed fallback drawable for image,
        // background and icon, but null for the animation. For example, imageName "watch-club"
        // yields watch_club and its gradient background, while "swipe-together" yields
        // swipe_together with the same fallback literal as its background.
        return Game(
            id = Game.Id.valueOf(id),
            imageRes = when (imageName) {
                "swipe-together" -> R.drawable.swipe_together
                "watch-club" -> R.drawable.watch_club
                "showy-mountain" -> R.drawable.showy_mountain
                "spinner-game" -> R.drawable.spinner_game
                // Fallback drawable for unknown image names
                else -> 2131231237
            },
            backgroundRes = when (imageName) {
                "showy-mountain" -> R.drawable.gradient_background_showy_mountain
                "watch-club" -> R.drawable.gradient_background_watch_club
                else -> 2131231237
            },
            iconRes = when (icon) {
                "spinner-game-icon" -> R.drawable.spinner_game_icon
                "showy-mountain-icon" -> R.drawable.showy_mountain_game_icon
                "swipe-together-game-icon" -> R.drawable.swipe_together_game_icon
                "watch-club-icon" -> R.drawable.watch_club_game_icon
                // Fallback drawable for unknown icon names
                else -> 2131231258
            },
            animationRawRes = when (animationName) {
                "climb-together" -> R.raw.rectangle_2132_rain_lottie
                "watch-club" -> R.raw.watch_club_cropped_fss
                "swipe-together-friends-tab" -> R.raw.swipe_together_unlock_friends_fss
                else -> null
            },
            type = Game.Type.valueOf(type),
            title = title,
            info = info,
            minPlayerCount = minPlayers,
            maxPlayerCount = maxPlayers,
            signUpLink = signUpLink,
            steps = steps?.map { step -> StepMapper.transform(step) },
            listButtonTitle = listButtonTitle,
            detailsButtonTitle = detailsButtonTitle
        )
    }
}
