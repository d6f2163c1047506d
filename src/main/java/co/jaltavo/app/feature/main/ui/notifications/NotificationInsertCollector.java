/*
 * Replaces one entry of the view model's notifications list with the Activity2 payload of each
 * collected CountriesUiState, at the position a CommentIdMatcher built from that state finds.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import app.activity.Activity2;
import co.jaltavo.app.core.ui.content.ContentLiveData;
import co.jaltavo.app.feature.main.ui.comment.community.CommentIdMatcher;
import uistate.CountriesUiState;

final class NotificationInsertCollector<T> implements kotlinx.coroutines.flow.FlowCollector {

    public final NotificationsViewModel viewModel;

    public NotificationInsertCollector(NotificationsViewModel model) {
        viewModel = model;
    }

    @Override
    public final Object emit(Object item, kotlin.coroutines.Continuation continuation) {
        CountriesUiState state = (CountriesUiState) item;
        ContentLiveData data = viewModel.notifications;
        // The matcher is built from the whole state with a mode argument of 3, the only thing that
        // sets it apart from the matcher in the update collector.
        int index = data.indexOfItem(new CommentIdMatcher(state, 3));
        Object existing = data.getItemAt(index);
        // When no item comes back for the index, for example when nothing matched, the list is
        // left unchanged.
        if (existing == null) return kotlin.Unit.INSTANCE;
        // Throws ClassCastException if the stored item is not an Activity2, before anything is
        // written.
        Activity2 existingActivity = (Activity2) existing;
        data.setItemAt(index, (Activity2) state.payload);
        return kotlin.Unit.INSTANCE;
    }
}
