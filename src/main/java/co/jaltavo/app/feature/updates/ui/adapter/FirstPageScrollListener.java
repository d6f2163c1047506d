/*
 * Records a page's list scroll position once scrolling settles, then runs a dispatcher over the
 * visible feed holders of a FeedAdapter. Positions go into the shared UpdatesAdapter.scrollStates
 * map, keyed by page.
 */
package co.jaltavo.app.feature.updates.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.jaltavo.app.feature.updates.ui.UpdatesUiLambdaDispatcher;

public final class FirstPageScrollListener extends RecyclerView.OnScrollListener {
   public final FeedAdapter callback;
   public final LinearLayoutManager layoutManager;
   public final int page;

   public FirstPageScrollListener(int page, LinearLayoutManager layoutManager, FeedAdapter callback) {
      this.page = page;
      this.layoutManager = layoutManager;
      this.callback = callback;
   }

   @Override
   public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
      // State 0 is RecyclerView.SCROLL_STATE_IDLE, so this runs each time scrolling comes to rest,
      // not on every scrolled frame.
      if (state == 0) {
         UpdatesAdapter.scrollStates.put(this.page, this.layoutManager.onSaveInstanceState());
         // The dispatcher is created with argument 3 and handed to every visible holder through
         // forEachVisibleFeedHolder.
         UpdatesUiLambdaDispatcher dispatcher = new UpdatesUiLambdaDispatcher(3);
         this.callback.forEachVisibleFeedHolder(dispatcher);
      }

   }
}
