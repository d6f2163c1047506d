/*
 * Collects title events for the preview screen, routing each by whether it concerns the shown
 * title or one of its similar titles, and pushes the result into the view model.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import co.jaltavo.app.core.model.titles.Title
import kotlinx.coroutines.flow.FlowCollector
import app.thanks.TitleState

private class SimilarTitleCollector(
    private val title: Title,
    private val viewModel: TitlePreviewViewModel,
) : FlowCollector<TitleState> {
    override suspend fun emit(value: TitleState) {
        // Events for this title apply the reaction and reload comments. Events for other titles
        // update that similar title with a null reaction.
        if (value.titleId == title.id) {
            when (value) {
                is TitleState.ReactionSet -> {
                    viewModel.applyTitleReaction(value.reaction)
                }
                is TitleState.ReactionChanged -> {
                    viewModel.applyTitleReaction(value.reaction)
                    // ReactionChanged refreshes here and again below, so the pager is refreshed
                    // twice for it.
                    viewModel.commentsPager.refresh()
                }
                else -> {
                    /* Ignore... */
                }
            }
            // Runs for every event about this title, including ones the when ignores.
            viewModel.commentsPager.refresh()
        } else {
            viewModel.updateSimilarTitle(
                SimilarTitleAction(
                    titleId = value.titleId,
                    reaction = null,
                ),
            )
        }
    }
}
