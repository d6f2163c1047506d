/*
 * Runnable that jumps an Epoxy RecyclerView back to its first item, meant to be posted and run
 * later.
 */
package co.jaltavo.app.core.ui.view;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class ScrollToTopRunnable implements Runnable {

    public final EpoxyRecyclerView recyclerView;

    public ScrollToTopRunnable(EpoxyRecyclerView epoxyRecyclerView) {
        this.recyclerView = epoxyRecyclerView;
    }

    @Override
    public final void run() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Does nothing if no layout manager is attached. scrollToPosition jumps without animating.
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

}
