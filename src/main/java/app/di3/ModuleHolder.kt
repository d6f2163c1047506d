/*
 * Registers the main screen's navigation, view models and reaction updater with Koin, and
 * implements NavigationActions as MainNavigator, which turns navigation requests into
 * NavDirections. MainNavigator holds no state beyond homeDestinationId, so every instance the
 * factory makes behaves the same.
 */
package app.di3

import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.main.OpenSwipeWithFriendsDirections
import co.jaltavo.app.feature.main.ui.main.MainViewModel
import co.jaltavo.app.feature.main.ui.main.RefreshUserViewModel
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import navigation.NavigationActions
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import usecase.ReactionUpdater

/**
 * A factory definition gives a new MainNavigator on every NavigationActions request (the
 * definition KoinDefinition(10) builds); the main screen's view models and ReactionUpdater are
 * KoinDefinition 7 to 9.
 */
object ModuleHolder {
    /**
     * The cast after each KoinDefinition call throws ClassCastException at resolution time if that
     * definition number returns another type.
     */
    val module: Module = module {
        factory<NavigationActions> { MainNavigator() }
        viewModel { p -> KoinDefinition(7)(this, p) as MainViewModel }
        viewModel { p -> KoinDefinition(8)(this, p) as RefreshUserViewModel }
        factory { p -> KoinDefinition(9)(this, p) as ReactionUpdater }
    }
}

class MainNavigator : NavigationActions {
    /**
     * Returns an ActionOnlyNavDirections, so the home action carries no arguments.
     */
    override fun homeAction(): NavDirections = ActionOnlyNavDirections(2131362726)
    override val homeDestinationId: Int = co.jaltavo.app.R.id.navigationMain
    /**
     * Only collaborator game types are accepted, as the parameter type requires.
     */
    override fun toGame(gameType: GameType.Collaborator, game: Game): NavDirections = OpenSwipeWithFriendsDirections.newAction(gameType, game)
    override fun toTitlePreview(title: Title): NavDirections = MainNavDirections.Companion.openTitlePreview(title)
}
