/*
 * Stores a page's list scroll position whenever scrolling stops, then runs a dispatcher over the
 * visible titles of an UpdatesFeedAdapter. The saved state goes into the shared
 * UpdatesAdapter.scrollStates map under this page.
 */
package co.jaltavo.app.feature.updates.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.jaltavo.app.feature.updates.ui.UpdatesUiLambdaDispatcher;

public final class LastPageScrollListener extends RecyclerView.OnScrollListener {
   public final UpdatesFeedAdapter callback;
   public final LinearLayoutManager layoutManager;
   public final int page;

   public LastPageScrollListener(int page, LinearLayoutManager layoutManager, UpdatesFeedAdapter callback) {
      this.page = page;
      this.layoutManager = layoutManager;
      this.callback = callback;
   }

   @Override
   public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
      // State 0 is RecyclerView.SCROLL_STATE_IDLE. Dragging and settling states are ignored.
      if (state == 0) {
         UpdatesAdapter.scrollStates.put(this.page, this.layoutManager.onSaveInstanceState());
         // Argument 6 selects the dispatcher variant used here. It is passed to each visible title
         // through forEachVisibleTitle.
         UpdatesUiLambdaDispatcher dispatcher = new UpdatesUiLambdaDispatcher(6);
         this.callback.forEachVisibleTitle(dispatcher);
      }

   }
}
