/*
 * Epoxy model click handler that refreshes the results state of the fragment's view model;
 * ResultsEmptyViewFactory attaches it to the button of the empty view it builds.
 */
package co.jaltavo.app.feature.copypaste.ui.results;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public final class EmptyViewBindListener implements OnModelClickListener {
    public final ResultsFragment fragment;

    public EmptyViewBindListener(ResultsFragment resultsFragment) {
        this.fragment = resultsFragment;
    }

    @Override
    public final void onClick(EpoxyModel model, Object parentView, View clickedView, int i) {
        this.fragment.getViewModel().resultsState.refresh();
    }
}
