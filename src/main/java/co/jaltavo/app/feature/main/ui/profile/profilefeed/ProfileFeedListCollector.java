/*
 * Collector that stores each emitted List as the view model's feed state.
 */
package co.jaltavo.app.feature.main.ui.profile.profilefeed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class ProfileFeedListCollector<T> implements FlowCollector {
    public final ProfileFeedViewModel viewModel;

    public ProfileFeedListCollector(ProfileFeedViewModel profileFeedViewModel) {
        this.viewModel = profileFeedViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        // LiveData.setValue must run on the main thread and throws otherwise, so this collector
        // has to be collected there.
        this.viewModel.getFeedStateLiveData().setValue(list);
        return Unit.INSTANCE;
    }
}
