/*
 * Routes each emitted reaction result. When its titleId equals the previewed title's id, the view
 * model applies the reaction to that title and refreshes the comments pager. Any other id is
 * passed to updateSimilarTitle as a SimilarTitleAction.
 */
package co.jaltavo.app.feature.main.ui.titlepreview;

import co.jaltavo.app.core.model.titles.Title;

import app.result2.UpdateReactionResult;
import uistate.CountriesUiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class TitleMatchCollector<T> implements FlowCollector {
    public final Title title;
    public final TitlePreviewViewModel model;

    public TitleMatchCollector(Title title, TitlePreviewViewModel titlePreviewViewModel) {
        this.title = title;
        this.model = titlePreviewViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        CountriesUiState countriesUiState = (CountriesUiState) value;
        // The emitted value must hold an UpdateReactionResult or the cast throws. equals is called
        // on its titleId, so that id must not be null.
        boolean equals = ((UpdateReactionResult) countriesUiState.value).titleId.equals(this.title.id);
        TitlePreviewViewModel titlePreviewViewModel = this.model;
        Object result = countriesUiState.value;
        if (equals) {
            titlePreviewViewModel.applyTitleReaction(((UpdateReactionResult) result).reaction);
            // The refresh follows the reaction update on every matching emission.
            titlePreviewViewModel.commentsPager.refresh();
        } else {
            UpdateReactionResult updateReactionResult = (UpdateReactionResult) result;
            titlePreviewViewModel.updateSimilarTitle(new SimilarTitleAction(updateReactionResult.titleId, updateReactionResult.reaction));
        }
        return Unit.INSTANCE;
    }
}
