/*
 * Forwards each numeric value, as an Integer, to the view model's statsEvents.
 */
package co.jaltavo.app.feature.main.ui.profile;

import kotlin.coroutines.c_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.z_2;
import kotlinx.coroutines.flow.h_2;

final class ProfileIntFlowCollector<T> implements h_2 {
    public final ProfileViewModel viewModel;

    public ProfileIntFlowCollector(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object b(Object value, c_2 continuation) {
        // Any Number is accepted and narrowed by intValue, so a Long of 4294967297 arrives as 1.
        int intValue = ((Number) value).intValue();
        Object result = this.viewModel.statsEvents.b(new Integer(intValue), continuation);
        // A suspension from statsEvents is passed back unchanged.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return z_2.a;
    }
}
