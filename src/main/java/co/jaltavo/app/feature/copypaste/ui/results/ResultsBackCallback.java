/*
 * Back-press handler enabled from construction through the true passed to super; while it is
 * enabled it takes the back press and cancels the fragment's latest batch.
 */
package co.jaltavo.app.feature.copypaste.ui.results;

import androidx.activity.OnBackPressedCallback;

public final class ResultsBackCallback extends OnBackPressedCallback {
    public final ResultsFragment fragment;

    public ResultsBackCallback(ResultsFragment resultsFragment) {
        super(true);
        this.fragment = resultsFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        p6.k_2[] properties = ResultsFragment.properties;
        this.fragment.cancelLatestBatch();
    }
}
