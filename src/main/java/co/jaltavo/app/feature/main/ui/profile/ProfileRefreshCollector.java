/*
 * Ignores the emitted value and passes z_2.a to the view model's postReactions, once for every
 * emission.
 */
package co.jaltavo.app.feature.main.ui.profile;

import kotlin.coroutines.c_2;
import kotlin.z_2;
import kotlinx.coroutines.flow.h_2;

final class ProfileRefreshCollector<T> implements h_2 {
    public final ProfileViewModel viewModel;

    public ProfileRefreshCollector(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object b(Object value, c_2 continuation) {
        this.viewModel.postReactions.l(z_2.a);
        return z_2.a;
    }
}
