/*
 * Zero-argument lambda whose result depends on kind. Kind 0 resets the results state to idle while
 * keeping its data, and kind 1 builds an ActivityChromeObserver for the fragment. Any other value
 * builds the empty-feed Epoxy model with the bad-list texts.
 */
package co.jaltavo.app.feature.copypaste.ui.results;

import ui.fragment.ActivityChromeObserver;

import co.jaltavo.app.core.analytics.events.ContentState;
import co.jaltavo.app.core.analytics.events.LoadState;
import co.jaltavo.app.core.ui.view.EmptyFeedViewModel;
import co.jaltavo.app.feature.copypaste.R;

import kotlin.Unit;

public final class ResultsEmptyViewFactory implements functions.ComposeLambda0 {
    public final int kind;
    public final ResultsFragment fragment;

    public ResultsEmptyViewFactory(ResultsFragment resultsFragment, int i) {
        this.kind = i;
        this.fragment = resultsFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ResultsFragment resultsFragment = this.fragment;
        switch (i) {
            case 0:
                // The current data is kept and only the load state is replaced with Idle, so the
                // shown list stays while whatever load state it had is reset.
                resultsFragment.getViewModel().resultsState.setValue(new ContentState<>(resultsFragment.getViewModel().resultsState.getValue().getData(), LoadState.Idle.INSTANCE));
                return Unit.INSTANCE;
            case 1:
                return new ActivityChromeObserver(resultsFragment, false);
            default:
                EmptyFeedViewModel emptyFeedViewModel = new EmptyFeedViewModel();
                // The fixed id gives this model the same identity on every rebuild, so Epoxy can
                // match it between builds.
                emptyFeedViewModel.id("EmptyView");
                emptyFeedViewModel.setTitleRes(R.string.bad_list_title);
                emptyFeedViewModel.setDescriptionRes(R.string.bad_list_description);
                emptyFeedViewModel.setButtonTextRes(R.string.bad_list_action_button);
                // The button refreshes the results through EmptyViewBindListener.
                emptyFeedViewModel.setOnBtnClickListener(new EmptyViewBindListener(resultsFragment));
                return emptyFeedViewModel;
        }
    }
}
