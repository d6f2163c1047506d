/*
 * Scroll listener whose c callback calls h on the results recycler view's adapter, but only when i
 * is 0 and the view's scroll Y is 0.
 */
package co.jaltavo.app.feature.copypaste.ui.results;

import androidx.recyclerview.widget.RecyclerView;

public final class ResultsScrollListener extends RecyclerView.r_2 {
    public final ResultsFragment fragment;

    public ResultsScrollListener(ResultsFragment resultsFragment) {
        this.fragment = resultsFragment;
    }

    @Override
    public final void c(int i, RecyclerView recyclerView) {
        // Any other value of i, or any nonzero vertical offset, returns at once without touching
        // the adapter.
        if (i != 0 || recyclerView.getScrollY() != 0) {
            return;
        }
        p6.k_2[] properties = ResultsFragment.properties;
        RecyclerView.Adapter adapter = this.fragment.getBinding5().recyclerView.getAdapter();
        if (adapter != null) {
            adapter.h();
        }
    }
}
