/*
 * Shows a flat list of StreakListItem rows of three kinds: badge-count section headers, streak
 * headers and clickable badge cells. Assigning badgeGroupList is the only way to change the data.
 * getItemViewType picks the kind from the item's subtype, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder casts holder and item back to that kind, so these three must stay
 * in step.
 */
package co.jaltavo.app.feature.badge.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.model.badges.Badge
import app.streaks.StreakListItem
import co.jaltavo.app.core.model.badges.BadgeState.HIDDEN
import co.jaltavo.app.core.model.badges.BadgeState.LOCKED
import co.jaltavo.app.core.ui.extensions.loadResourceImage
import co.jaltavo.app.core.ui.extensions.loadUrlImage
import co.jaltavo.app.core.ui.extensions.getStringResource
import co.jaltavo.app.feature.badge.R
import app.ui.binding4.ButtonFrameBinding
import app.ui.binding4.ConstraintItemBinding
import app.ui.binding4.LinearItemBinding
import app.mentions.diffAndDispatch
import kotlin.properties.Delegates

internal class BadgeAdapter(private val badgeClick: (Badge) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty; every assignment, even of an equal list, runs diffAndDispatch with the
     * previous and the new list.
     */
    var badgeGroupList: List<StreakListItem> by Delegates.observable(emptyList()) { _, old, new ->
        diffAndDispatch(old, new, BadgeGroupComparator)
    }

    override fun getItemCount(): Int = badgeGroupList.size

    /** Grid spans of the row at [position]: a badge takes one of the four, a header the whole row. */
    fun getSpanCountAt(position: Int): Int = if (getItemViewType(position) == BADGE_ITEM) 1 else 4

    override fun getItemViewType(position: Int): Int {
        // Any subtype other than the two headers maps to BADGE_ITEM, and onBindViewHolder then
        // casts it to BadgeItem, so the list must hold no other kinds.
        return when (badgeGroupList[position]) {
            is StreakListItem.SectionHeader -> BADGE_HEADER
            is StreakListItem.StreakHeader -> STREAK_HEADER
            else -> BADGE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            BADGE_HEADER -> (holder as BadgeHeaderViewHolder).run {
                with(badgeGroupList[position] as StreakListItem.SectionHeader) {
                    binding.apply {
                        titleText.text = root.getStringResource(R.string.local_count_badges_unlocked)
                            .format(count.toString())
                        root.getStringResource(R.string.local_tasty_titles)
                    }
                }
            }
            BADGE_ITEM -> (holder as BadgeViewHolder).run {
                val badgeItem = badgeGroupList[position] as StreakListItem.BadgeItem
                binding.run {
                    // Activated only when the badge is neither LOCKED nor HIDDEN.
                    root.isActivated = badgeItem.badge.state != LOCKED && badgeItem.badge.state != HIDDEN
                    closeButton.run {
                        // HIDDEN shows a bundled drawable with no URL, LOCKED its lockedImageUrl,
                        // and every other state imageUrl.
                        when (badgeItem.badge.state) {
                            HIDDEN -> loadResourceImage(R.drawable.badge_hidden)
                            LOCKED -> loadUrlImage(badgeItem.badge.lockedImageUrl)
                            else -> loadUrlImage(badgeItem.badge.imageUrl)
                        }
                        // The listener is set again on each bind, so a recycled view reports the
                        // badge it shows now rather than an earlier one.
                        setOnClickListener { badgeClick(badgeItem.badge) }
                    }
                }
            }
            STREAK_HEADER -> (holder as StreakHeaderViewHolder).run {
                with(badgeGroupList[position] as StreakListItem.StreakHeader) {
                    // 0 means no local title: WATCH_STREAK, CRITIC_PRESTIGE and APP_OPEN_STREAK
                    // get a string resource, and any other key falls back to the item's own title.
                    val stringResource = StreakHeaderViewHolder.streakTitles.getOrDefault(key, 0)
                    binding.run {
                        if (stringResource != 0) {
                            labelText.text = root.getStringResource(stringResource)
                        } else {
                            labelText.text = title
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BADGE_HEADER -> BadgeHeaderViewHolder(
                ConstraintItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
            BADGE_ITEM -> BadgeViewHolder(
                ButtonFrameBinding.inflate(LayoutInflater.from(parent.context), parent),
                badgeClick
            )
            STREAK_HEADER -> StreakHeaderViewHolder(
                LinearItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
            else -> throw IllegalArgumentException("Unrecognized view type: $viewType")
        }
    }

    companion object {
        /**
         * The three values must stay distinct, since getItemViewType, onCreateViewHolder and
         * getSpanCountAt tell the kinds apart by them alone.
         */
        private const val STREAK_HEADER = 2
        private const val BADGE_HEADER = 0
        private const val BADGE_ITEM = 1
    }

    // Two groups count as the same item when their hash codes match
    private object BadgeGroupComparator : (StreakListItem, StreakListItem) -> Boolean {
        /**
         * Relies only on hashCode, so what counts as the same row depends on how each
         * StreakListItem subtype defines it, and items whose hash codes collide are reported as
         * the same.
         */
        override fun invoke(old: StreakListItem, new: StreakListItem): Boolean {
            return old.hashCode() == new.hashCode()
        }
    }
}
