/*
 * Collector that discards each emitted value and calls refresh on the view model's feed content
 * every time, so each upstream emission reloads the feed.
 */
package co.jaltavo.app.feature.main.ui.profile.feedlist;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

final class ProfileFeedStatusCollector<T> implements kotlinx.coroutines.flow.FlowCollector {
    public final ProfileFeedListViewModel viewModel;

    ProfileFeedStatusCollector(final ProfileFeedListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        this.viewModel.feedContent.refresh();
        return Unit.INSTANCE;
    }
}
