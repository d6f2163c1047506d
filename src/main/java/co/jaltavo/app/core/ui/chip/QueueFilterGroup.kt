/*
 * Builds reaction filter chips inside a horizontal scroll view, from either queued or watched
 * reaction counts. Setting feedStats, titleAction or currentUser rebuilds the chips at once
 * through refreshChips. refreshChips builds the queued chips itself and passes watched reactions
 * to addWatchedChips. Both paths clear the chip group before adding chips, and each chip carries
 * its reaction as tag and the reaction's ordinal as id.
 */
package co.jaltavo.app.core.ui.chip

import app.ui.binding2.ChipGroupScrollBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import androidx.core.content.ContextCompat
import co.jaltavo.app.core.model.comments.TitleAction
import co.jaltavo.app.core.model.feed.FeedStats
import co.jaltavo.app.core.model.titles.QueuedReactionGroup
import co.jaltavo.app.core.model.titles.WatchedReaction
import co.jaltavo.app.core.model.titles.WatchedReactionGroup
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.extensions.getStringResource
import co.jaltavo.app.core.ui.skintone.SkinToneProvider
import com.google.android.material.chip.Chip

class QueueFilterGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    val binding: ChipGroupScrollBinding = ChipGroupScrollBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The provider is created here and never reassigned, so the fixed like and dislike icons apply
     * only when its icon calls return null.
     */
    private val skinToneProvider: SkinToneProvider? = SkinToneProvider()

    /**
     * Each assignment rebuilds the chips even when the value is unchanged, so setting all three
     * properties rebuilds three times.
     */
    var feedStats: FeedStats? = null
        set(value) {
            field = value
            refreshChips()
        }
    var titleAction = TitleAction.QUEUED
        set(value) {
            field = value
            refreshChips()
        }
    var currentUser = true
        set(value) {
            field = value
            refreshChips()
        }

    fun refreshChips() {
        if (titleAction == TitleAction.QUEUED) {
            // With no stats, neither path touches the chip group, so the previous chips stay on
            // screen.
            feedStats?.let { stats ->
                val allReactions = stats.myQueuedReactions ?: stats.visitingQueuedReactions ?: emptyList()

                // The group is cleared even when both reaction lists are null, which leaves it
                // empty because the fallback is an empty list.
                binding.chipGroup.removeAllViews()

                allReactions.filterNot {
                    // Hide "Shared" for the current user
                    currentUser && it.reaction == QueuedReactionGroup.SHARED
                }.forEach {
                    // Each queued reaction maps to a label string resource, and an unmapped
                    // reaction gets -1.
                    val emoji = when (it.reaction) {
                        QueuedReactionGroup.ALL -> 2132017831
                        QueuedReactionGroup.FREE_FOR_ME -> 2132017832
                        QueuedReactionGroup.PAID -> 2132017833
                        QueuedReactionGroup.SHARED -> 2132017834
                        QueuedReactionGroup.SOON -> 2132017835
                        QueuedReactionGroup.THEATERS -> 2132017836
                        else -> -1
                    }
                    val displayText = getStringResource(emoji)
                    val displayNumber = it.reactionCount.toString()

                    val chip =
                        Chip(context, null, R.attr.queueFilterChipStyle).apply {
                            // The id is the enum ordinal, so the chip whose reaction has ordinal 0
                            // starts checked. Duplicate reactions would give duplicate ids.
                            id = it.reaction.ordinal
                            // "All" shows only its label, without a count
                            text =
                                if (it.reaction == QueuedReactionGroup.ALL) {
                                    this@QueueFilterGroup.getStringResource(2132017831)
                                } else {
                                    // Other chips put the label and the count into one format
                                    // string. For example, a count of 5 is passed as "5".
                                    String.format(
                                        this@QueueFilterGroup.getStringResource(2132017837),
                                        displayText,
                                        displayNumber
                                    )
                                }
                            tag = it.reaction
                            isChecked = id == 0
                        }

                    binding.chipGroup.addView(chip)
                }
            }
        } else {
            feedStats?.watchedReactions?.let {
                // Watched chips always start with ordinal 0 selected, and a null watched list
                // leaves the existing chips unchanged.
                addWatchedChips(0, it)
            }
        }
    }

    /**
     * selectedId is compared against reaction ordinals, so a caller can keep a selection other
     * than ordinal 0.
     */
    fun addWatchedChips(selectedId: Int, chipList: List<WatchedReaction>) {
        binding.chipGroup.removeAllViews()
        chipList.forEach {
            val emoji = when (it.reaction) {
                WatchedReactionGroup.LIKE -> skinToneProvider?.likeIconRes() ?: 2131231200
                WatchedReactionGroup.LOVE -> 2131231359
                WatchedReactionGroup.DISLIKE -> skinToneProvider?.dislikeIconRes() ?: 2131231324
                WatchedReactionGroup.MEH -> 2131231360
                WatchedReactionGroup.WITH_REVIEW -> 2131231241
                WatchedReactionGroup.WATCHING -> 2131231411
                WatchedReactionGroup.QUEUE -> 2131231370
                else -> -1
            }
            val displayNumber = it.reactionCount.toString()

            val chip = Chip(context, null, R.attr.queueFilterChipStyle).apply {
                id = it.reaction.ordinal
                // Every chip first shows its count. For ALL, this text is then replaced by the
                // label and no icon is set, while other chips keep the count beside an icon.
                text = displayNumber
                if (it.reaction != WatchedReactionGroup.ALL) {
                    chipIcon = ContextCompat.getDrawable(this@QueueFilterGroup.context, emoji)
                } else {
                    text = this@QueueFilterGroup.getStringResource(2132017831)
                }
                tag = it.reaction
                isChecked = id == selectedId
            }

            binding.chipGroup.addView(chip)
        }
    }
}
