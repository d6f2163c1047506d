/*
 * A RecyclerView adapter that shows filters as selectable rows and applies per-type selection
 * rules when one is clicked. Assigning filterList diffs the old and new lists by filter id and
 * dispatches the changes. The holder's click handler flips the clicked Filter's isSelected, then
 * calls back into this adapter through FilterSelectionListener. The adapter changes selection on
 * the shared Filter objects themselves and notifies each changed row. It then calls
 * manageListUpdates with true when a default filter was picked, or false otherwise.
 */
package co.jaltavo.app.feature.filter.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.common.FilterType
import co.jaltavo.app.core.model.common.Flag
import co.jaltavo.app.core.ui.extensions.getStringResource
import co.jaltavo.app.feature.filter.R
import com.bumptech.glide.Glide
import databinding.FilterItemBinding
import app.mentions.diffAndDispatch
import kotlin.properties.Delegates

/** A filter list whose selections report to [onSelection] (the filter screen's lists). */
fun FilterGroupAdapter(onSelection: (Boolean) -> Unit) = FilterAdapter(onSelection)

class FilterAdapter(
    private val manageListUpdates: (Boolean) -> Unit,
    private val onPresetSelected: ((Boolean) -> Unit)? = null,
) : RecyclerView.Adapter<FilterViewHolder>(), FilterSelectionListener {

    // Without the renamed JVM setter, the property setter and setFilterList(List) would have the
    // same JVM signature and clash.
    @set:JvmName("assignFilterList")
    var filterList: List<Filter> by Delegates.observable(emptyList()) { _, old, new ->
        diffAndDispatch(old, new, FilterIdComparator)
    }

    override fun onFilterSelected(item: Filter, position: Int) {
        val isDefaultSelection = item.defaultSelection
        when (item.type) {
            FilterType.SORT -> {
                // Sort is single-choice, so every other row is cleared and redrawn, while the
                // clicked row keeps the state it was just given.
                filterList.withIndex().filter { it.index != position }.forEach { (index, _) ->
                    filterList[index].isSelected = false
                    notifyItemChanged(index)
                }

                if (isDefaultSelection) {
                    manageListUpdates(true)
                }
            }

            // These types allow several choices at once, and toggleFilter reconciles the clicked
            // row with the default and preset rows.
            FilterType.GENRE, FilterType.CONTENT_TYPE, FilterType.STREAMING_PROVIDER -> {
                toggleFilter(item)
            }

            FilterType.PREDEFINED -> {
                filterList.withIndex().filter { it.index != position }
                if (isDefaultSelection) {
                    manageListUpdates(true)
                }
            }

            else -> return
        }

        // Any type that reaches here reports false for a non-default pick; unhandled types have
        // already returned without reporting.
        if (!isDefaultSelection) {
            manageListUpdates(false)
        }
    }

    /** The filter screens hand each list its filters this way. */
    fun setFilterList(filters: List<Filter>) {
        filterList = filters
    }

    override fun getItemCount() = filterList.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filter = filterList[position]
        val binding = holder.binding
        // The position is read when the click happens, not when the row is bound, so it stays
        // right after rows move.
        binding.filterItem.setOnClickListener {
            // Toggle the clicked item before the listener adjusts the rest of the list
            filter.isSelected = !filter.isSelected
            binding.filterItem.isSelected = filter.isSelected
            holder.itemClick.onFilterSelected(filter, holder.bindingAdapterPosition)
        }
        holder.binding.filterItem.isSelected = filter.isSelected

        // Handle imageUrl
        val imageUrl = filter.imageUrl
        val selectedImageUrl = filter.selectedImageUrl
        // Rows use images only when both URLs are present; otherwise they show a name, or a label
        // chosen by type.
        if (imageUrl != null && selectedImageUrl != null) {
            holder.binding.filterItem.binding.iconPrimary.isVisible = true
            holder.binding.filterItem.binding.label.isGone = true
            holder.binding.filterItem.unselectedImageUrl = imageUrl
            holder.binding.filterItem.selectedImageUrl = selectedImageUrl

            // Preload the selected image
            Glide.with(holder.binding.filterItem)
                .load(selectedImageUrl)
                .preload()
            holder.binding.filterItem.loadImage()
        } else {
            val name = filter.name
            if (name != null) {
                // If name is available, use it directly
                holder.binding.filterItem.text = name
            } else {
                // If name is null, map based on FilterType
                with(holder.binding.root) {
                    when (filter.type) {
                        FilterType.CONTENT_TYPE -> {
                            holder.binding.filterItem.text = getStringResource(R.string.filter_categories)
                        }
                        FilterType.GENRE -> {
                            holder.binding.filterItem.text = getStringResource(R.string.filter_genres)
                        }
                        FilterType.STREAMING_PROVIDER -> {
                            holder.binding.filterItem.text =
                                if (filter.id == "PRESET_DEFAULT") getStringResource(R.string.filter_preset)
                                else getStringResource(R.string.filter_genres)
                        }
                        else -> Unit
                    }
                }
            }
        }

        holder.binding.filterItem.setIsPaid(filter.flag == Flag.PAYABLE)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding, this)
    }

    // Runs after the click has flipped item.isSelected. Example: with [All(default, selected),
    // Action], selecting Action takes the 149 branch and clears All. Deselecting the last
    // non-default item reaches the else branch and reselects row 0. Needs at least one row, and
    // two if row 0 is not selected.
    fun toggleFilter(item: Filter) {
        // The preset row only reports its new state to onPresetSelected and changes no other rows;
        // nothing happens if that callback is null.
        if (item.id == "PRESET_DEFAULT") {
            onPresetSelected?.invoke(item.isSelected)
            return
        }

        when {
            // Picking a default clears every non-default selection and the preset row, then
            // reports true.
            item.defaultSelection -> {
                filterList.withIndex()
                    .filter { (_, filter) ->
                        (filter.isSelected && !filter.defaultSelection) || filter.id == "PRESET_DEFAULT"
                    }
                    .forEach { (index, _) ->
                        filterList[index].isSelected = false
                        notifyItemChanged(index)
                    }
                manageListUpdates(true)
            }
            filterList[0].isSelected -> {
                filterList[0].isSelected = false
                notifyItemChanged(0)
            }
            filterList[1].id == "PRESET_DEFAULT" && filterList[1].isSelected -> {
                filterList[1].isSelected = false
                notifyItemChanged(1)
            }
            else -> {
                val selectedItem = filterList.firstOrNull { it.isSelected && !it.defaultSelection }
                if (selectedItem == null) {
                    filterList[0].isSelected = true
                    notifyItemChanged(0)
                }
            }
        }
    }

    // Rows count as the same item when their ids match, so the diff can treat a re-sent filter as
    // the same entry.
    private object FilterIdComparator : Function2<Filter, Filter, Boolean> {
        override fun invoke(old: Filter, new: Filter): Boolean {
            return old.id == new.id
        }
    }
}
