/*
 * On every emission, whatever its value, starts ProfileViewModel$reloadCachedProfile$1 through
 * BaseViewModel.launch. The launch gets a ProfileActions handler of code 1 and a FeedItemSelector
 * of 17.
 */
package co.jaltavo.app.feature.main.ui.profile;

import co.jaltavo.app.core.data.comments.FeedItemSelector;
import co.jaltavo.app.core.ui.BaseViewModel;
import kotlin.coroutines.c_2;
import kotlin.z_2;
import kotlinx.coroutines.flow.h_2;

final class ProfileReloadCollector<T> implements h_2 {
    public final ProfileViewModel viewModel;

    public ProfileReloadCollector(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object b(Object value, c_2 continuation) {
        ProfileViewModel viewModel = this.viewModel;
        // Each emission starts a separate launch, and nothing here cancels an earlier one.
        BaseViewModel.launch(viewModel, new ProfileViewModel$reloadCachedProfile$1(viewModel, null), new ProfileActions(viewModel, 1),
                new FeedItemSelector(17), false, 8);
        return z_2.a;
    }
}
