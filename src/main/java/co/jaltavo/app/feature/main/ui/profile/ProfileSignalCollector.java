/*
 * Ignores the emitted value and calls loadProfile on the view model, once per emission.
 */
package co.jaltavo.app.feature.main.ui.profile;

import kotlin.coroutines.c_2;
import kotlin.z_2;
import kotlinx.coroutines.flow.h_2;

final class ProfileSignalCollector<T> implements h_2 {
    public final ProfileViewModel viewModel;

    public ProfileSignalCollector(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object b(Object value, c_2 continuation) {
        this.viewModel.loadProfile();
        return z_2.a;
    }
}
