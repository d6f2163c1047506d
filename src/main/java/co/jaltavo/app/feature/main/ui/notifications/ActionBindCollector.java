/*
 * Collects CountriesUiState items whose payload is a UserStatusResult and applies that status to
 * the view model's notifications list, replacing every entry a matcher built from the status
 * selects.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import co.jaltavo.app.core.ui.content.ContentLiveData;
import app.result2.UserStatusResult;
import uistate.CountriesUiState;

final class ActionBindCollector<T> implements kotlinx.coroutines.flow.FlowCollector {

    public final NotificationsViewModel viewModel;

    public ActionBindCollector(NotificationsViewModel model) {
        viewModel = model;
    }

    @Override
    public final Object emit(Object item, kotlin.coroutines.Continuation continuation) {
        UserStatusResult userStatus = (UserStatusResult) ((CountriesUiState) item).payload;
        ContentLiveData notifications = viewModel.notifications;
        // Criterion and replacement are built from the same status result and differ only in the
        // int argument; the first selects entries and the second produces what replaces them in
        // replaceAllMatching.
        NotificationUserStatusLambda criteria = new NotificationUserStatusLambda(userStatus, 0);
        NotificationUserStatusLambda item2 = new NotificationUserStatusLambda(userStatus, 1);
        notifications.replaceAllMatching(criteria, item2);
        return kotlin.Unit.INSTANCE;
    }
}
