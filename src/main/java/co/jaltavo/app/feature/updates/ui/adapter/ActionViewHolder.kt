/*
 * Holds an empty-feed layout binding for a list row and adds no behaviour of its own.
 */
package co.jaltavo.app.feature.updates.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding3.EmptyFeedBinding

class ActionViewHolder(val binding: EmptyFeedBinding) : RecyclerView.ViewHolder(binding.root) {
}
