/*
 * Ignores the contents of each value it collects. Instead it passes the view model's selected
 * provider names and a comma to v_2.B, and posts the result to the view model's events through l.
 */
package co.jaltavo.app.feature.streamingproviders.ui;

import B0.CountriesUiState;

import kotlin.collections.v_2;
import kotlin.z_2;

final class StreamingProvidersCollector<T> implements kotlinx.coroutines.flow.h_2 {
    public final StreamingProvidersViewModel model;

    public StreamingProvidersCollector(StreamingProvidersViewModel streamingProvidersViewModel) {
        this.model = streamingProvidersViewModel;
    }

    @Override // kotlinx.coroutines.flow.h_2
    public final Object b(Object obj, kotlin.coroutines.c_2 continuation) {
        CountriesUiState countriesUiState = (CountriesUiState) obj;
        // Reads selectedProviderNames when each value arrives, not when the collector is built, so
        // later selections show up.
        this.model.events.l(v_2.B(this.model.selectedProviderNames, ",", null, null, null, 62));
        return z_2.a;
    }
}
