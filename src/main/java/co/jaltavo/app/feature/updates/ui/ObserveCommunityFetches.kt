/*
 * Collects communityItems as a flow into an UpdatesBottomFetchCollector, and invoke suspends for
 * the whole collection.
 */
package co.jaltavo.app.feature.updates.ui

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ObserveCommunityFetches(
    private val viewModel: UpdatesViewModel
) {
    suspend operator fun invoke() {
        viewModel.communityItems.asFlow()
            .distinctUntilChanged()
            .collect(UpdatesBottomFetchCollector(viewModel))
    }
}
