/*
 * Flow collector that calls clearErrorsAndNavigate on the view model for every emitted
 * CountriesUiState, whatever that state holds.
 */
package co.jaltavo.app.feature.welcome.ui.profile.introduceyourself;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import state.CountriesUiState;

final class IntroduceYourselfModelCollector<T> implements FlowCollector {
    public final IntroduceYourselfViewModel model;

    public IntroduceYourselfModelCollector(IntroduceYourselfViewModel introduceYourselfViewModel) {
        this.model = introduceYourselfViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast still requires each value to be a CountriesUiState, otherwise emit throws
        // ClassCastException.
        CountriesUiState countriesUiState = (CountriesUiState) value;
        this.model.clearErrorsAndNavigate();
        return Unit.INSTANCE;
    }
}
