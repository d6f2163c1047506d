/*
 * Collects the given FeedItem content as a flow into an UpdatesSuggestedFriendsCollector, which
 * receives both the view model and that same data.
 */
package co.jaltavo.app.feature.updates.ui

import androidx.lifecycle.asFlow
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.ui.content.ContentLiveData

internal class SuggestedUsersCollection(
    private val data: ContentLiveData<FeedItem>,
    private val viewModel: UpdatesViewModel
) {
    suspend operator fun invoke() {
        data.asFlow().collect(UpdatesSuggestedFriendsCollector(viewModel, data))
    }
}
