/*
 * A view holder without fields or binding. The given RecyclerView is its item view.
 */
package co.jaltavo.app.feature.updates.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class UpdateHeaderViewHolder extends RecyclerView.ViewHolder {
   public UpdateHeaderViewHolder(RecyclerView parent) {
      super(parent);
   }
}
