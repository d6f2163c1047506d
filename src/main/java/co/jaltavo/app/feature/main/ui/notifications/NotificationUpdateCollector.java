/*
 * Writes the Activity2 payload of each collected CountriesUiState over the matching entry in the
 * view model's notifications list, with a CommentIdMatcher built from that state locating the
 * entry.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import app.activity.Activity2;
import co.jaltavo.app.core.ui.content.ContentLiveData;
import co.jaltavo.app.feature.main.ui.comment.community.CommentIdMatcher;
import uistate.CountriesUiState;

final class NotificationUpdateCollector<T> implements kotlinx.coroutines.flow.FlowCollector {

    public final NotificationsViewModel viewModel;

    public NotificationUpdateCollector(NotificationsViewModel model) {
        viewModel = model;
    }

    @Override
    public final Object emit(Object item, kotlin.coroutines.Continuation continuation) {
        CountriesUiState state = (CountriesUiState) item;
        ContentLiveData data = viewModel.notifications;
        // Same lookup as the insert collector except for the mode argument 2 passed to the
        // matcher.
        int index = data.indexOfItem(new CommentIdMatcher(state, 2));
        Object existing = data.getItemAt(index);
        // A null item at the found index means there is nothing to replace, so the state is
        // dropped without a write.
        if (existing == null) return kotlin.Unit.INSTANCE;
        Activity2 existingActivity = (Activity2) existing;
        // The payload must be an Activity2; any other type throws ClassCastException and the entry
        // stays as it was.
        data.setItemAt(index, (Activity2) state.payload);
        return kotlin.Unit.INSTANCE;
    }
}
