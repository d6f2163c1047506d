/*
 * For each collected state, passes its data, cast to UserStatusResult, to updateFeedItem twice:
 * first for the following list and then for the community list.
 */
package co.jaltavo.app.feature.updates.ui;

import B0.CountriesUiState;

import app.result2.UserStatusResult;

import kotlin.z_2;

final class UpdatesContentCollector<T> implements kotlinx.coroutines.flow.h_2 {
    public final UpdatesViewModel viewModel;

    public UpdatesContentCollector(UpdatesViewModel updatesViewModel) {
        this.viewModel = updatesViewModel;
    }

    @Override // kotlinx.coroutines.flow.h_2
    public final Object b(Object obj, kotlin.coroutines.c_2 continuation) {
        CountriesUiState countriesUiState = (CountriesUiState) obj;
        UpdatesViewModel updatesViewModel = this.viewModel;
        // The cast throws ClassCastException if data holds a non-null value of another type; a
        // null passes through to both calls.
        UpdatesViewModel.updateFeedItem(updatesViewModel, updatesViewModel.followingItems, (UserStatusResult) countriesUiState.data);
        UpdatesViewModel.updateFeedItem(updatesViewModel, updatesViewModel.communityItems, (UserStatusResult) countriesUiState.data);
        return z_2.a;
    }
}
