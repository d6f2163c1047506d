/*
 * Collector that stores each emitted FeedStats into the view model's feed items LiveData.
 */
package co.jaltavo.app.feature.main.ui.profile.profilefeed;

import co.jaltavo.app.core.model.feed.FeedStats;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class ProfileFeedStatsCollector<T> implements FlowCollector {
    public final ProfileFeedViewModel viewModel;

    public ProfileFeedStatsCollector(ProfileFeedViewModel profileFeedViewModel) {
        this.viewModel = profileFeedViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        FeedStats feedStats = (FeedStats) obj;
        // setValue throws off the main thread, so collection must happen there. A non-FeedStats
        // emission fails at the cast above.
        this.viewModel.getFeedItemsLiveData().setValue(feedStats);
        return Unit.INSTANCE;
    }
}
