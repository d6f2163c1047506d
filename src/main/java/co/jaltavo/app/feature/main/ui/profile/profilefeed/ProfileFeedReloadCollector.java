/*
 * Collector that refreshes the model's feed on every emission and ignores the value itself.
 */
package co.jaltavo.app.feature.main.ui.profile.profilefeed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class ProfileFeedReloadCollector<T> implements FlowCollector {
    public final ProfileFeedListModel model;

    public ProfileFeedReloadCollector(ProfileFeedListModel profileFeedListModel) {
        this.model = profileFeedListModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each emission causes its own refresh call, so repeated emissions repeat the refresh.
        this.model.getFeed().refresh();
        return Unit.INSTANCE;
    }
}
