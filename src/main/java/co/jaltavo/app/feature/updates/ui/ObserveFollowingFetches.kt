/*
 * Collects followingItems as a flow into an UpdatesTopFetchCollector, and invoke suspends for the
 * whole collection.
 */
package co.jaltavo.app.feature.updates.ui

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ObserveFollowingFetches(
    private val viewModel: UpdatesViewModel
) {
    suspend operator fun invoke() {
        viewModel.followingItems.asFlow()
            .distinctUntilChanged()
            .collect(UpdatesTopFetchCollector(viewModel))
    }
}
