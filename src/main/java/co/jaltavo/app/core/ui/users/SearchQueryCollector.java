/*
 * Passes each string emitted by the flow it collects to the view model's updateQuery, and returns
 * Unit at once, so an emit never suspends here.
 */
package co.jaltavo.app.core.ui.users;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

final class SearchQueryCollector<T> implements FlowCollector {

    public final UserListViewModel viewModel;

    public SearchQueryCollector(UserListViewModel userListViewModel) {
        this.viewModel = userListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A non-String emission fails this cast with a ClassCastException.
        final String str = (String) obj;
        viewModel.updateQuery(str);
        return Unit.INSTANCE;
    }
}
