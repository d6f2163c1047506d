package co.jaltavo.app.feature.friends

import app.activity.GameEvent
import co.jaltavo.app.core.model.swipewithfriends.Game
import kotlinx.coroutines.flow.FlowCollector

/**
 * A game invite joins the game and hands it to gameData; other game events are ignored here.
 */
internal class GameUpdatesCollector(private val model: FriendsViewModel) : FlowCollector<GameEvent> {
    override suspend fun emit(value: GameEvent) {
        if (value is GameEvent.GameInvite) {
            model.launchRequest(model.loadGameData(value.gameId), { model.gameData.value = it as Game })
        }
    }
}
