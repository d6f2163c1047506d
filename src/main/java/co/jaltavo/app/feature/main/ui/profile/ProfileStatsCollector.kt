/*
 * Reloads the profile's feed statistics on every feed change event and ignores the event's
 * contents.
 */
package co.jaltavo.app.feature.main.ui.profile

import events.FeedChangeEvent
import kotlinx.coroutines.flow.FlowCollector

class ProfileStatsCollector(private val viewModel: ProfileViewModel) : FlowCollector<FeedChangeEvent> {
    override suspend fun emit(value: FeedChangeEvent) {
        // Events that arrive before profileState holds a user are dropped, not queued.
        viewModel.profileState.value?.user?.let { user ->
            viewModel.launchRequestWithDefaults(
                action = viewModel.loadFeedsStats(
                    handle = user.handle,
                    userId = user.id,
                ),
                retry = ProfileRetryAction(viewModel = viewModel),
                showLoading = true
            )
        }
    }
}
