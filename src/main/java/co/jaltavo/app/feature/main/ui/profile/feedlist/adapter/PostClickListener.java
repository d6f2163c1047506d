/*
 * Click listener for a feed item: on each click it reads the post data currently bound to the
 * holder and hands it to the handler. If either the post data or the handler is null, nothing
 * happens.
 */
package co.jaltavo.app.feature.main.ui.profile.feedlist.adapter;

import android.view.View;

import co.jaltavo.app.core.ui.postitem.PostItemData2;

import kotlin.jvm.functions.Function1;

public final class PostClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedItemViewHolder holder;
    public final Function1 handler;

    public PostClickListener(FeedItemViewHolder feedItemViewHolder, Function1 actionHandler, int kind) {
        this.kind = kind;
        this.holder = feedItemViewHolder;
        this.handler = actionHandler;
    }

    @Override
    public final void onClick(View view) {
        // Every kind forwards the bound post to the handler.
        PostItemData2 postItemData = this.holder.getPostItemData();
        // A click on a holder with no bound post data is dropped, so the handler never receives
        // null.
        if (postItemData != null) {
            Function1 actionHandler = this.handler;
            // A listener built without a handler quietly ignores clicks.
            if (actionHandler != null) {
                actionHandler.invoke(postItemData);
            }
        }
    }
}
