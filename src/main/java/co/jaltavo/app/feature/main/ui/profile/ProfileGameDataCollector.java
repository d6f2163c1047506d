/*
 * On each game invite, starts ProfileViewModel$loadGameData$1 for the invite's game id through
 * BaseViewModel.launch, with a ProfileActions handler of code 0.
 */
package co.jaltavo.app.feature.main.ui.profile;

import app.activity.GameEvent;
import co.jaltavo.app.core.ui.BaseViewModel;
import kotlin.coroutines.c_2;
import kotlin.z_2;
import kotlinx.coroutines.flow.h_2;

final class ProfileGameDataCollector<T> implements h_2 {
    public final ProfileViewModel viewModel;

    public ProfileGameDataCollector(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object b(Object value, c_2 continuation) {
        // A value other than a GameEvent.GameInvite throws ClassCastException. Each invite starts
        // its own launch.
        int gameId = ((GameEvent.GameInvite) value).gameId;
        ProfileViewModel viewModel = this.viewModel;
        BaseViewModel.launch(viewModel, new ProfileViewModel$loadGameData$1(viewModel, gameId, null), new ProfileActions(viewModel, 0), null, true, 4);
        return z_2.a;
    }
}
