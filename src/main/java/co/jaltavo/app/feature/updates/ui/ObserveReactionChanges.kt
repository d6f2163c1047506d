package co.jaltavo.app.feature.updates.ui

internal class ObserveReactionChanges(
    private val viewModel: UpdatesViewModel
) {
    /**
     * Returns only when the reaction-change flow completes or the calling coroutine is cancelled.
     */
    suspend operator fun invoke() {
        // Changes are filtered first, then mapped, before reaching the view model's collector
        ReactionChangesMapFlow(
            ReactionChangesFilterFlow(viewModel.reactionChangesUseCase.repository.reactionChanges())
        ).collect(UpdatesReactionCollector(viewModel))
    }
}
