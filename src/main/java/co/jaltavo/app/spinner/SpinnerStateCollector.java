/*
 * Receives values through b, casts each one to B0.c_2, and sets it into the view model's
 * reactionState with BaseViewModel.setLiveDataValue.
 */
package co.jaltavo.app.spinner;

import co.jaltavo.app.core.ui.BaseViewModel;

final class SpinnerStateCollector<T> implements kotlinx.coroutines.flow.h_2 {
    public final SpinnerViewModel $model;

    public SpinnerStateCollector(SpinnerViewModel spinnerViewModel) {
        this.$model = spinnerViewModel;
    }

    @Override
    public final Object b(Object value, kotlin.coroutines.c_2 continuation) {
        // A value of any other type throws ClassCastException before the state is set.
        B0.c_2 countriesUiState = (B0.c_2) value;
        BaseViewModel.setLiveDataValue(this.$model.reactionState, countriesUiState);
        return kotlin.z_2.a;
    }
}
