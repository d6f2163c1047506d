/*
 * Wraps the repository's feed-item change stream in FeedItemFilterFlow and hands each change that
 * passes to a FeedItemUpdateCollector.
 */
package co.jaltavo.app.feature.updates.ui

internal class ObserveFeedItemChanges(
    private val viewModel: UpdatesViewModel
) {
    suspend operator fun invoke() {
        FeedItemFilterFlow(viewModel.feedItemChangesUseCase.repository.feedItemChanges())
            .collect(FeedItemUpdateCollector(viewModel))
    }
}
