/*
 * Handles each title event emitted by a flow. It calls applyUpdate on the view model's content
 * with a StringMatchFunction built from the event's title id and a ReactionUpdateFunction carrying
 * that id and the event's new reaction.
 */
package co.jaltavo.app.feature.welcome.ui.profile.toptitles;

import app.thanks.TitleState;
import co.jaltavo.app.feature.discover.ui.ReactionUpdateFunction;
import co.jaltavo.app.feature.discover.ui.StringMatchFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class TopTitlesEventCollector<T> implements FlowCollector {
    public final TopTitlesViewModel viewModel;

    public TopTitlesEventCollector(TopTitlesViewModel topTitlesViewModel) {
        this.viewModel = topTitlesViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        TitleState reactionChanged = (TitleState) obj;
        String str = reactionChanged.getTitleId();
        // The second cast requires every event to be a TitleState.ReactionChanged; any other
        // TitleState value throws ClassCastException here.
        this.viewModel.getContent().applyUpdate(new StringMatchFunction(str, 6), new ReactionUpdateFunction(str, ((TitleState.ReactionChanged) reactionChanged).getReaction(), 2));
        return Unit.INSTANCE;
    }
}
