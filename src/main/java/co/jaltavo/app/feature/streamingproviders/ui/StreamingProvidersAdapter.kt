/*
 * Shows streaming providers as a RecyclerView list of provider views, one for each Filter in
 * items. Each bind sets the view's description, both logo URLs and selection from the Filter,
 * preloads the unselected logo with Glide, and sends clicks to the onClick given at construction.
 * Assigning a new items list does not refresh the list by itself; the owner must call
 * notifyDataSetChanged.
 */
package co.jaltavo.app.feature.streamingproviders.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.ui.bind
import com.bumptech.glide.Glide
import databinding.StreamingProviderItemBinding

class StreamingProvidersAdapter(
    var items: List<Filter>,
    private val onClick: (Filter) -> Unit,
) : RecyclerView.Adapter<StreamingProvidersAdapter.StreamingProvidersViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamingProvidersViewHolder {
        val binding = StreamingProviderItemBinding.inflate(LayoutInflater.from(parent.context))
        return StreamingProvidersViewHolder(binding, onClick)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: StreamingProvidersViewHolder, position: Int) {
        val currentItem = items[position]
        val providerView = holder.binding.view
        providerView.binding.icon.visibility = View.VISIBLE
        providerView.contentDescription = currentItem.name
        providerView.unselectedLogo = currentItem.imageUrl
        providerView.selectedLogo = currentItem.selectedImageUrl
        // Start loading the logo ahead of display
        Glide.with(providerView).load(currentItem.imageUrl).preload()
        providerView.updateLogo()
        // Selection is set before the second updateLogo call, so that call runs with the current
        // item's state.
        holder.binding.view.isSelected = currentItem.isSelected
        holder.binding.view.updateLogo()
        // The click lambda captures currentItem, so it reports the Filter bound here rather than
        // looking the position up later.
        holder.binding.root.bind {
            holder.onClick(currentItem)
        }
    }

    class StreamingProvidersViewHolder(
        val binding: StreamingProviderItemBinding,
        val onClick: (Filter) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)
}
