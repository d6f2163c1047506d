/*
 * Handles each UpdateReactionResult emitted by a flow. It calls applyUpdate on the view model's
 * content with a StringMatchFunction built from the result's title id and a ReactionUpdateFunction
 * carrying that id and the result's reaction.
 */
package co.jaltavo.app.feature.welcome.ui.profile.toptitles;

import app.result2.UpdateReactionResult;
import co.jaltavo.app.feature.discover.ui.ReactionUpdateFunction;
import co.jaltavo.app.feature.discover.ui.StringMatchFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class TopTitlesItemCollector<T> implements FlowCollector {
    public final TopTitlesViewModel viewModel;

    public TopTitlesItemCollector(TopTitlesViewModel topTitlesViewModel) {
        this.viewModel = topTitlesViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // The cast requires each emitted value to be an UpdateReactionResult, and emit finishes
        // with Unit without suspending.
        UpdateReactionResult updateReactionResult = (UpdateReactionResult) obj;
        String str = updateReactionResult.getTitleId();
        this.viewModel.getContent().applyUpdate(new StringMatchFunction(str, 6), new ReactionUpdateFunction(str, updateReactionResult.getReaction(), 2));
        return Unit.INSTANCE;
    }
}
