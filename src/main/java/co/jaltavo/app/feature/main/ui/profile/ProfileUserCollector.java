/*
 * Wraps each emitted User in a new ProfileState, with null, 2 and null as the remaining arguments,
 * and hands it to the view model's profileState.
 */
package co.jaltavo.app.feature.main.ui.profile;

import co.jaltavo.app.core.model.users.User;
import kotlin.coroutines.c_2;
import kotlin.z_2;
import kotlinx.coroutines.flow.h_2;

final class ProfileUserCollector<T> implements h_2 {
    public final ProfileViewModel viewModel;

    public ProfileUserCollector(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object b(Object value, c_2 continuation) {
        // A non-User value throws ClassCastException, and each emission builds a fresh
        // ProfileState.
        this.viewModel.profileState.l(new ProfileState((User) value, null, 2, null));
        return z_2.a;
    }
}
