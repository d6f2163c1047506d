package co.jaltavo.app.feature.discover.ui;

import app.thanks.TitleState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Applies reaction changes from title state events to the matching top title.
 */
final class EventCollector<T> implements FlowCollector {
    public final DiscoverViewModel viewModel;

    public EventCollector(DiscoverViewModel discoverViewModel) {
        this.viewModel = discoverViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        TitleState titleState = (TitleState) obj;
        String id = titleState.titleId;
        // The cast to TitleState.ReactionChanged means upstream must emit only that subtype; any
        // other variant throws ClassCastException.
        this.viewModel.topTitles.update(new StringMatchFunction(id, 0), new ReactionUpdateFunction(id, ((TitleState.ReactionChanged) titleState).reaction, 0));
        return Unit.INSTANCE;
    }
}
