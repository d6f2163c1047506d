/*
 * Receives a feed list and gives it to every list use case in the view model's
 * profileFeedMapUseCase, refreshing each one's live data. The list is then passed to feedState.
 */
package co.jaltavo.app.feature.main.ui.profile;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.c_2;
import kotlin.z_2;
import kotlinx.coroutines.flow.h_2;

final class ProfileFeedListCollector<T> implements h_2 {
    public final ProfileViewModel viewModel;

    public ProfileFeedListCollector(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object b(Object value, c_2 continuation) {
        List list = (List) value;
        ProfileViewModel viewModel = this.viewModel;
        for (ProfileFeedMapUseCase.ProfileFeedListUseCase useCase : (ArrayList<ProfileFeedMapUseCase.ProfileFeedListUseCase>) viewModel.profileFeedMapUseCase.items) {
            // Every use case gets the same list instance, so a change to it through one is seen by
            // all of them.
            useCase.feedItems = list;
            useCase.feedLiveData.refresh();
        }
        viewModel.feedState.l(list);
        return z_2.a;
    }
}
