package co.jaltavo.app.feature.updates.ui.adapter

import android.view.View

// Action 0 asks to sync contacts, any other action declines.
class SyncContactsToggleListener(
    private val viewHolder: SyncContactsViewHolder,
    private val action: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Any action other than 0, negatives included, passes false.
        when (action) {
            0 -> viewHolder.syncContacts.invoke(true)
            else -> viewHolder.syncContacts.invoke(false)
        }
    }
}
