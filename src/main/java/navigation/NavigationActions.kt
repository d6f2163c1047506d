package navigation

import androidx.navigation.NavDirections
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.core.model.titles.Title

/**
 * Directions the feature screens ask for without knowing the main navigation graph.
 */
interface NavigationActions {
    fun homeAction(): NavDirections

    /** The destination [homeAction] leads to, for popping back to it. */
    val homeDestinationId: Int

    fun toGame(gameType: GameType.Collaborator, game: Game): NavDirections

    fun toTitlePreview(title: Title): NavDirections
}
