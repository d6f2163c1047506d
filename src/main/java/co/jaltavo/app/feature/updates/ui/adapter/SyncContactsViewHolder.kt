package co.jaltavo.app.feature.updates.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding3.TitlePromptBinding

/**
 * Prompt row; SyncContactsToggleListener passes the user's choice to syncContacts.
 */
class SyncContactsViewHolder(private val binding: TitlePromptBinding, val syncContacts: (Boolean) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    companion object {
       const val VIEW_TYPE = 0
    }
}
