package co.jaltavo.app.feature.copypaste.ui.results;

import ui.fragment.ActivityChromeObserver;

import co.jaltavo.app.core.ui.view.EmptyFeedViewModel;
import co.jaltavo.app.feature.copypaste.R;

import kotlin.Unit;

public final class ResultsEmptyViewFactory implements k6.a_2 {
    public final int kind;
    public final ResultsFragment fragment;

    public ResultsEmptyViewFactory(ResultsFragment resultsFragment, int i) {
        this.kind = i;
        this.fragment = resultsFragment;
    }

    @Override
    public final Object c() {
        int i = this.kind;
        ResultsFragment resultsFragment = this.fragment;
        // 0 clears the loading flag and returns Unit, and 1 builds an ActivityChromeObserver. Any
        // other value builds the empty-state model.
        switch (i) {
            case 0:
                p6.k_2[] properties = ResultsFragment.properties;
                resultsFragment.getViewModel().resultsState.setLoading(false);
                return Unit.INSTANCE;
            case 1:
                p6.k_2[] properties2 = ResultsFragment.properties;
                return new ActivityChromeObserver(resultsFragment, false, 2, null);
            default:
                p6.k_2[] properties3 = ResultsFragment.properties;
                // A new model is built on every call and is not reused.
                EmptyFeedViewModel emptyFeedViewModel = new EmptyFeedViewModel();
                emptyFeedViewModel.setButtonText("EmptyView");
                emptyFeedViewModel.setTitleRes(R.string.bad_list_title);
                emptyFeedViewModel.setDescriptionRes(R.string.bad_list_description);
                emptyFeedViewModel.setButtonTextRes(R.string.bad_list_action_button);
                // The button's click reloads the results through EmptyViewBindListener.
                emptyFeedViewModel.setOnBtnClickListener2(new EmptyViewBindListener(resultsFragment));
                return emptyFeedViewModel;
        }
    }
}
