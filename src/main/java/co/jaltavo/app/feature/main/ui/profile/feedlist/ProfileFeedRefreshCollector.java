/*
 * Collector that ignores each emitted value and refreshes the view model's feed content on every
 * emission, so any upstream signal reloads the feed.
 */
package co.jaltavo.app.feature.main.ui.profile.feedlist;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

final class ProfileFeedRefreshCollector<T> implements kotlinx.coroutines.flow.FlowCollector {
    public final ProfileFeedListViewModel viewModel;

    ProfileFeedRefreshCollector(final ProfileFeedListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        this.viewModel.feedContent.refresh();
        return Unit.INSTANCE;
    }
}
