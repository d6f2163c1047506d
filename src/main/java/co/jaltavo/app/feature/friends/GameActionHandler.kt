/*
 * Implements one ActionHandler whose behaviour is chosen by an integer code, casting the owner and
 * argument to the types that code expects. Code 0 navigates a FriendsFragment to the
 * swipe-with-friends flow as host for an optional game. Code 1 fills a SpannableState from string
 * resources and returns it. Any other code posts a game to a FriendsViewModel's gameData and
 * returns Unit.
 */
package co.jaltavo.app.feature.friends

import android.text.SpannableString
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.swipewithfriends.GameType
import app.country.SpannableState
import functions.ActionHandler
import org.koin.core.component.KoinComponent

class GameActionHandler(
    private val owner: KoinComponent,
    private val action: Int
) : ActionHandler<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        return when(action) {
            0 -> {
                // The nullable cast lets a null argument navigate without a preselected game.
                val game = arg as Game?
                (owner as FriendsFragment).findNavController()
                    .navigate(FriendsDirections.OpenSwipeWithFriends(GameType.Host, game))
                Unit
            }
            1 -> {
                val builder = arg as SpannableState
                val fragment = owner as FriendsFragment
                builder.text = fragment.getString(2132018065)
                builder.spannedText = SpannableString.valueOf(fragment.getString(2132018064))
                builder.expanded = true
                // The otherRange text is paired with a FriendsClickListener of action 1, so
                // tapping it opens the app's settings page.
                builder.otherRange = Pair(fragment.getString(2132018066), FriendsClickListener(fragment, 1))
                builder.range = Pair(fragment.getString(2132018067), null)
                builder
            }
            else -> {
                // Here the cast is non-null, so a null argument throws instead of clearing
                // gameData.
                val game = arg as Game
                (owner as FriendsViewModel).gameData.setValue(game)
                Unit
            }
        }
    }
}
