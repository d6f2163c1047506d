package co.jaltavo.app.feature.updates.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding3.ReviewPromptBinding

/**
 * Prompt row; DiscordToggleListener passes the user's answer to wantToJoinDiscord.
 */
class DiscordJoinViewHolder(private val binding: ReviewPromptBinding, val wantToJoinDiscord: (Boolean) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    companion object {
       const val VIEW_TYPE = 0
    }
}
