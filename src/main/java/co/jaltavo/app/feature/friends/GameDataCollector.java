/*
 * Flow collector for game invite events. For each emitted value it reads the game id and launches
 * a coroutine on the friends view model that loads that game's data, passing a
 * FriendsViewModelHandler built with code 2.
 */
package co.jaltavo.app.feature.friends;

import co.jaltavo.app.core.ui.BaseViewModel;

import app.activity.GameEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class GameDataCollector<T> implements FlowCollector {
    public final FriendsViewModel viewModel;

    public GameDataCollector(FriendsViewModel friendsViewModel) {
        this.viewModel = friendsViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast assumes every value is a GameEvent.GameInvite; any other type throws
        // ClassCastException.
        int gameId = ((GameEvent.GameInvite) value).gameId;
        FriendsViewModel friendsViewModel = this.viewModel;
        BaseViewModel.launch$default(friendsViewModel, new FriendsViewModel$loadGameData$1(friendsViewModel, gameId, null), new FriendsViewModelHandler(friendsViewModel, 2), null, true, 4);
        return Unit.INSTANCE;
    }
}
