/*
 * Motion layout listener: when its a callback fires, it calls h on the adapter of the fragment's
 * recycler view, if an adapter is set.
 */
package co.jaltavo.app.feature.copypaste.ui.results;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ResultsMotionListener implements MotionLayout.g_2 {
    public final ResultsFragment fragment;

    public ResultsMotionListener(ResultsFragment resultsFragment) {
        this.fragment = resultsFragment;
    }

    @Override
    public final void a() {
        p6.k_2[] properties = ResultsFragment.properties;
        RecyclerView.Adapter adapter = this.fragment.getBinding5().recyclerView.getAdapter();
        // With no adapter attached there is nothing to call, so the callback does nothing.
        if (adapter != null) {
            adapter.h();
        }
    }
}
