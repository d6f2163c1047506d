/*
 * An empty view holder. The supplied RecyclerView becomes its item view.
 */
package co.jaltavo.app.feature.updates.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class UpdateFooterViewHolder extends RecyclerView.ViewHolder {
   public UpdateFooterViewHolder(RecyclerView parent) {
      super(parent);
   }
}
