/*
 * Applies each emitted reaction update to the Discover view model's top titles. The title id in
 * the update selects the matching list items. Each match is replaced by the output of a
 * reaction-updating function built once per emission. emit returns Unit directly and never
 * suspends.
 */
package co.jaltavo.app.feature.discover.ui;

import app.categories.CategoryListItem;
import app.result2.UpdateReactionResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class DiscoverQueryCollector<T> implements FlowCollector {
    public final DiscoverViewModel viewModel;

    public DiscoverQueryCollector(DiscoverViewModel discoverViewModel) {
        this.viewModel = discoverViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A value of any other type fails here with ClassCastException.
        UpdateReactionResult updateReactionResult = (UpdateReactionResult) obj;
        String id = updateReactionResult.getTitleId();
        ReactionUpdateFunction update = new ReactionUpdateFunction(id, updateReactionResult.getReaction(), 0);
        // A new matcher is built for each item, but it always carries the same captured id.
        this.viewModel.getTopTitles().replaceAllMatching(item -> (Boolean) new StringMatchFunction(id, 0).invoke(item), item -> (CategoryListItem) update.invoke(item));
        return Unit.INSTANCE;
    }
}
