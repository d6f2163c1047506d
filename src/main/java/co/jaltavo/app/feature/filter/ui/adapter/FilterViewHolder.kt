/*
 * Holds one filter row's binding and the listener that its click handler reports selections to.
 */
package co.jaltavo.app.feature.filter.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import databinding.FilterItemBinding

class FilterViewHolder(
    val binding: FilterItemBinding,
    val itemClick: FilterSelectionListener,
) : RecyclerView.ViewHolder(binding.root) {

    companion object
}
