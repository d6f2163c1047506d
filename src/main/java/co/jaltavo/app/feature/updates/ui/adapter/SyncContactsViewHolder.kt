/*
 * Fills a prompt row with the contact-sync texts and, through SyncContactsToggleListener, passes
 * true to syncContacts from the constructor button and false from the dismiss button.
 */
package co.jaltavo.app.feature.updates.ui.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.TitlePromptBinding
import co.jaltavo.app.feature.updates.R

class SyncContactsViewHolder(private val binding: TitlePromptBinding, val syncContacts: (Boolean) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The title view id comes from the app module's R and must exist in this layout.
        binding.root.findViewById<TextView>(co.jaltavo.app.R.id.title).setText(R.string.updates_sync_contacts_title)
        binding.constructorButton.setText(R.string.updates_sync_contacts)
        binding.constructorButton.setOnClickListener(SyncContactsToggleListener(this, 0))
        binding.dismissButton.setText(R.string.updates_sync_contacts_dismiss)
        binding.dismissButton.setOnClickListener(SyncContactsToggleListener(this, 1))
    }

    companion object {
       const val VIEW_TYPE = 0
    }
}
