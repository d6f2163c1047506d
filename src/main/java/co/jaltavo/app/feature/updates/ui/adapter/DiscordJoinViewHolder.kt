/*
 * Fills a prompt row with the Discord invitation texts and wires both buttons to
 * DiscordToggleListener, which turns a click into a yes or no call of wantToJoinDiscord.
 */
package co.jaltavo.app.feature.updates.ui.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ReviewPromptBinding
import co.jaltavo.app.feature.updates.R

class DiscordJoinViewHolder(private val binding: ReviewPromptBinding, val wantToJoinDiscord: (Boolean) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The title view is found by an id from the app module's R, while its text comes from this
        // feature's R, so the layout must hold that id.
        binding.root.findViewById<TextView>(co.jaltavo.app.R.id.title).setText(R.string.updates_discord_title)
        // The wide bottom button joins, the one under the invitation's text declines.
        binding.actionButton.setText(R.string.updates_discord_join)
        binding.actionButton.setOnClickListener(DiscordToggleListener(this, 0))
        binding.constructorButton.setText(R.string.updates_discord_dismiss)
        binding.constructorButton.setOnClickListener(DiscordToggleListener(this, 1))
    }

    companion object {
       const val VIEW_TYPE = 0
    }
}
