/*
 * Binds a fixed list of streaming providers into equally sized cells. Each cell shows the provider
 * logo and a payable flag, forwards taps to action, and takes its clickability from isClickable.
 * Cell size comes from the constructor, not from the layout file.
 */
package co.jaltavo.app.core.ui.streamingproviders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.model.titles.ServiceOffer
import co.jaltavo.app.core.model.titles.StreamingProvider
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.ViewClickBinder
import co.jaltavo.app.core.ui.extensions.loadUrlImage
import app.ui.binding2.ItemStreamingProviderBinding

class StreamingProvidersAdapter(
    private val itemWidth: Int,
    private val itemHeight: Int,
    private val items: List<StreamingProvider>,
    private val action: (StreamingProvider) -> Unit,
    private val isClickable: (StreamingProvider) -> Boolean,
) : RecyclerView.Adapter<StreamingProvidersAdapter.ProviderViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ProviderViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            providerLogo.loadUrlImage(item.imageUrl)
            payableFlag.isVisible = item.offer == ServiceOffer.PAYABLE
            ViewClickBinder.bind(root) {
                action(item)
            }
            // This is applied after the click binding, so isClickable decides the final clickable
            // state for this item.
            root.isClickable = isClickable(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProviderViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemStreamingProviderBinding.bind(
            layoutInflater.inflate(R.layout.item_streaming_provider, null, false),
        )
        // The view is inflated with no parent, so the root has no layout params from the layout
        // file. The fixed width and height from the constructor are set here instead.
        binding.root.layoutParams = RecyclerView.LayoutParams(itemWidth, itemHeight)
        return ProviderViewHolder(binding)
    }

    class ProviderViewHolder(val binding: ItemStreamingProviderBinding) : RecyclerView.ViewHolder(binding.root)
}
