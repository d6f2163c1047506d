/*
 * Folds title state events into the Discover view model's top titles. The emitted state's title id
 * selects list items, and each match is replaced with a copy carrying the new reaction. emit
 * returns Unit without suspending.
 */
package co.jaltavo.app.feature.discover.ui;

import app.categories.CategoryListItem;
import app.thanks.TitleState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class EventCollector<T> implements FlowCollector {
    public final DiscoverViewModel viewModel;

    public EventCollector(DiscoverViewModel discoverViewModel) {
        this.viewModel = discoverViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        TitleState titleState = (TitleState) obj;
        String id = titleState.getTitleId();
        // The cast assumes every emitted state is ReactionChanged; any other TitleState subtype
        // throws ClassCastException here.
        ReactionUpdateFunction update = new ReactionUpdateFunction(id, ((TitleState.ReactionChanged) titleState).getReaction(), 0);
        this.viewModel.getTopTitles().replaceAllMatching(item -> (Boolean) new StringMatchFunction(id, 0).invoke(item), item -> (CategoryListItem) update.invoke(item));
        return Unit.INSTANCE;
    }
}
