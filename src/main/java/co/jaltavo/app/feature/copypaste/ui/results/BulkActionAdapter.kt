/*
 * Binds a list of bulk actions to text rows in a RecyclerView, showing each action's label and
 * selected state. Each row gets a click listener that carries this adapter and the row's action.
 * The list is a mutable property, so a caller can replace it and then rebind.
 */
package co.jaltavo.app.feature.copypaste.ui.results

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.TextBinding

class BulkActionAdapter(
    var items: List<BulkAction>,
    val onBulkAction: (BulkAction) -> Unit,
) : RecyclerView.Adapter<BulkActionAdapter.BulkActionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulkActionViewHolder {
        return BulkActionViewHolder(
            TextBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    /**
     * The first item flagged as selected. At least one item must be selected, or the !! throws.
     */
    val selectedAction: BulkAction
        get() = items.firstOrNull { it.isSelected }!!

    override fun onBindViewHolder(holder: BulkActionViewHolder, position: Int) {
        val bulkAction = items[position]
        with(holder.binding) {
            textView.text = bulkAction.label
            root.isSelected = bulkAction.isSelected
            root.setOnClickListener(ResultClickListener(2, this@BulkActionAdapter, bulkAction))
        }
    }

    override fun getItemCount(): Int = items.size

    class BulkActionViewHolder(val binding: TextBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
