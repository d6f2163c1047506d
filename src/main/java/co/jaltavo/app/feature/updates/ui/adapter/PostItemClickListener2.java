/*
 * Routes a click on a review item to one of two callbacks on its PostViewHolder, chosen by kind.
 * Kind 0 calls onReviewClick. Every other value calls onReviewActionClick. Both receive the same
 * ReviewItemData.
 */
package co.jaltavo.app.feature.updates.ui.adapter;

import android.view.View;

import co.jaltavo.app.core.ui.postitem.PostItemData2;

public final class PostItemClickListener2 implements View.OnClickListener {
   public final int kind;
   public final PostViewHolder holder;
   public final PostItemData2.ReviewItemData item;

   public PostItemClickListener2(PostViewHolder holder, PostItemData2.ReviewItemData item, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            this.holder.onReviewClick.e(this.item);
            break;
         default:
            this.holder.onReviewActionClick.e(this.item);
      }

   }
}
