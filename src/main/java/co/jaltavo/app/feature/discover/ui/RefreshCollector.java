/*
 * Clears the Discover view model's top titles on every emission. The emitted value itself is
 * ignored, and Unit is returned without suspending.
 */
package co.jaltavo.app.feature.discover.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class RefreshCollector<T> implements FlowCollector {
    public final DiscoverViewModel viewModel;

    public RefreshCollector(DiscoverViewModel discoverViewModel) {
        this.viewModel = discoverViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        this.viewModel.getTopTitles().reset();
        return Unit.INSTANCE;
    }
}
