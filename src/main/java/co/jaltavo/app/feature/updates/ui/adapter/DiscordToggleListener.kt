package co.jaltavo.app.feature.updates.ui.adapter

import android.view.View

// Action 0 answers yes to joining Discord, any other action answers no.
class DiscordToggleListener(
    private val viewHolder: DiscordJoinViewHolder,
    private val action: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Any action other than 0, negatives included, passes false.
        when (action) {
            0 -> viewHolder.wantToJoinDiscord.invoke(true)
            else -> viewHolder.wantToJoinDiscord.invoke(false)
        }
    }
}
