/*
 * Ignores the contents of each value it collects. It builds UpdatesViewModel$fetchSuggestedUsers$1
 * over the view model's communityItems and passes it, with d0_2.a of the view model, to
 * kotlinx.coroutines.g_2.c.
 */
package co.jaltavo.app.feature.updates.ui;

import androidx.lifecycle.d0_2;

import co.jaltavo.app.core.analytics.events.ContentState;

import kotlin.z_2;

final class UpdatesBottomFetchCollector<T> implements kotlinx.coroutines.flow.h_2 {
    public final UpdatesViewModel viewModel;

    public UpdatesBottomFetchCollector(UpdatesViewModel updatesViewModel) {
        this.viewModel = updatesViewModel;
    }

    @Override // kotlinx.coroutines.flow.h_2
    public final Object b(Object obj, kotlin.coroutines.c_2 continuation) {
        ContentState contentState = (ContentState) obj;
        UpdatesViewModel updatesViewModel = this.viewModel;
        // UpdatesTopFetchCollector makes the same call; the two differ only in passing
        // communityItems here and followingItems there.
        kotlinx.coroutines.g_2.c(d0_2.a(updatesViewModel), null, null, new UpdatesViewModel$fetchSuggestedUsers$1(updatesViewModel.communityItems, updatesViewModel, null), 3);
        return z_2.a;
    }
}
