package co.jaltavo.app.feature.discover.ui;

import app.result2.UpdateReactionResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Applies each reaction result to the matching top title. Every emitted value must be an
 * UpdateReactionResult, or the cast fails.
 */
final class DiscoverQueryCollector<T> implements FlowCollector {
    public final DiscoverViewModel viewModel;

    public DiscoverQueryCollector(DiscoverViewModel discoverViewModel) {
        this.viewModel = discoverViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        UpdateReactionResult updateReactionResult = (UpdateReactionResult) obj;
        String id = updateReactionResult.titleId;
        this.viewModel.topTitles.update(new StringMatchFunction(id, 0), new ReactionUpdateFunction(id, updateReactionResult.reaction, 0));
        return Unit.INSTANCE;
    }
}
