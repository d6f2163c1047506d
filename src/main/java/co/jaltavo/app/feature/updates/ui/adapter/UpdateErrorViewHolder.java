/*
 * A view holder with no binding logic, using the passed RecyclerView as its item view.
 */
package co.jaltavo.app.feature.updates.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class UpdateErrorViewHolder extends RecyclerView.ViewHolder {
   public UpdateErrorViewHolder(RecyclerView parent) {
      super(parent);
   }
}
