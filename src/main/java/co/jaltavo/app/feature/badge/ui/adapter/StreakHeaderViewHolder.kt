package co.jaltavo.app.feature.badge.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.feature.badge.R
import app.ui.binding4.LinearItemBinding

/**
 * The adapter checks a group's key against streakTitles first and shows the group's own title only
 * when the key has no entry.
 */
internal class StreakHeaderViewHolder(
    val binding: LinearItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        // Streak keys with a local title; other keys show the group's own title
        val streakTitles = mapOf(
            "WATCH_STREAK" to R.string.local_watch_streak,
            "CRITIC_PRESTIGE" to R.string.local_critic_prestige,
            "APP_OPEN_STREAK" to R.string.local_app_open_streak,
        )
    }
}
