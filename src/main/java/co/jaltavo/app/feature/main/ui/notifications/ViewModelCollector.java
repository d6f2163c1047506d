/*
 * Flow collector that forwards each emitted reaction change to
 * NotificationsViewModel.updateReaction for the view model it holds.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.thanks.TitleState;

final class ViewModelCollector<T> implements FlowCollector {
    public final NotificationsViewModel viewModel;

    public ViewModelCollector(NotificationsViewModel notificationsViewModel) {
        this.viewModel = notificationsViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        TitleState titleState = (TitleState) obj;
        String id = titleState.id;
        // Every emitted value must be a TitleState.ReactionChanged, or the cast throws
        // ClassCastException. The method returns Unit without ever suspending.
        TitleState.ReactionChanged reactionChanged = (TitleState.ReactionChanged) titleState;
        NotificationsViewModel.updateReaction(this.viewModel, id, reactionChanged.reaction);
        return Unit.INSTANCE;
    }
}
