/*
 * Turns one-argument callbacks into navigation events on MainViewModel.pendingEvent, chosen by
 * kind. Kind 0 opens a title preview for a Title. Any other kind logs the game id and opens Swipe
 * with Friends as a collaborator for a Game.
 */
package co.jaltavo.app.feature.main.ui.main

import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.feature.main.MainNavDirections
import logging.AppLogger

class MainViewModelCallback(
    val viewModel: MainViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> viewModel.pendingEvent.setLiveDataValue(MainNavDirections.openTitlePreview(arg as Title))
            else -> {
                val game = (arg as Game)
                AppLogger.log("Swipe with Friends game joined: ${game.gameId}")
                viewModel.pendingEvent.setLiveDataValue(MainNavDirections.openSwipeWithFriends(GameType.Collaborator, game))
            }
        }
    }
}
