/*
 * A view holder with no state. The passed RecyclerView is used as its item view.
 */
package co.jaltavo.app.feature.updates.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class UpdateLoadingViewHolder extends RecyclerView.ViewHolder {
   public UpdateLoadingViewHolder(RecyclerView parent) {
      super(parent);
   }
}
