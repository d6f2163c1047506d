package app.di3

import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.main.OpenSwipeWithFriendsDirections
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import navigation.NavigationActions
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A factory definition gives a new MainNavigator on every NavigationActions request.
 */
object ModuleHolder {
    val module: Module = module {
        factory<NavigationActions> { MainNavigator() }
    }
}

class MainNavigator : NavigationActions {
    /**
     * Navigates to a fixed destination id.
     */
    override fun homeAction(): NavDirections = ActionOnlyNavDirections(2131362726)
    /**
     * Only collaborator game types are accepted here.
     */
    override fun toGame(gameType: GameType.Collaborator, game: Game): NavDirections = OpenSwipeWithFriendsDirections.newAction(gameType, game)
    override fun toTitlePreview(title: Title): NavDirections = MainNavDirections.Companion.openTitlePreview(title)
}
