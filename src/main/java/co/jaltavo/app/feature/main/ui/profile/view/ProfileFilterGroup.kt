/*
 * A horizontally scrolling row of chips that filters the profile feed, either by queued group with
 * counts or by watched reaction with emoji icons. Setting feedStats, tabType or currentUser
 * rebuilds every chip through refreshChips, which then checks the chip that matches tabType and
 * scrolls it into view. A chip's position in the group maps back to an entry of the reactions
 * list. getSelectedTabType and indexOfQueuedGroup therefore drop SHARED for the current user
 * exactly as refreshChips does, so that positions stay aligned. Only tabType is kept across state
 * saving, as its enum ordinal.
 */
package co.jaltavo.app.feature.main.ui.profile.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import androidx.core.content.ContextCompat
import androidx.customview.view.AbsSavedState
import app.ui.binding2.ChipGroupScrollBinding
import co.jaltavo.app.core.model.feed.FeedStats
import co.jaltavo.app.core.model.titles.QueuedReaction
import co.jaltavo.app.core.model.titles.QueuedReactionGroup
import co.jaltavo.app.core.model.titles.WatchedReaction
import co.jaltavo.app.core.model.titles.WatchedReactionGroup
import co.jaltavo.app.core.ui.extensions.getStringResource
import co.jaltavo.app.core.ui.skintone.SkinToneProvider
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.ui.profile.ProfileFeedVerticalType
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class ProfileFilterGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Inflated directly into this view; chipGroup is the container that every chip is added to and
     * cleared from.
     */
    val binding = ChipGroupScrollBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The setter hands each new value, including null, straight to the chip group, so the group
     * only ever has the latest listener.
     */
    var onCheckedChangeListener: ChipGroup.OnCheckedStateChangeListener? = null
        set(value) {
            field = value
            binding.chipGroup.setOnCheckedStateChangeListener(value)
        }

    /**
     * This setter and the two below each rebuild all chips, so setting all three in a row rebuilds
     * three times, and the last call decides what is shown.
     */
    var feedStats: FeedStats? = null
        set(value) {
            field = value
            refreshChips()
        }

    var tabType = ProfileFeedVerticalType.QUEUED_ALL
        set(value) {
            field = value
            refreshChips()
        }

    var currentUser = true
        set(value) {
            field = value
            refreshChips()
        }

    /**
     * Supplies the skin-toned like and dislike icons; the fallback resources in setEmojiChips are
     * used only when this or its result is null.
     */
    private val skinToneProvider: SkinToneProvider? = SkinToneProvider()

    /**
     * Clears the group and adds one chip per watched reaction, in list order, so chip position
     * equals list index. This is what getSelectedTabType and indexOfWatchedGroup rely on.
     */
    private fun setEmojiChips(watchedReactions: List<WatchedReaction>) {
        binding.chipGroup.removeAllViews()
        watchedReactions.forEach {
            val title = it.reactionCount.toString()
            val group = it.reaction
            val drawable = when (group) {
                WatchedReactionGroup.LOVE -> R.drawable.emoji_love
                // Falls back to the default like/dislike drawables without a skin tone provider
                WatchedReactionGroup.LIKE -> skinToneProvider?.likeIconRes() ?: 2131231200
                WatchedReactionGroup.MEH -> R.drawable.emoji_meh
                WatchedReactionGroup.DISLIKE -> skinToneProvider?.dislikeIconRes() ?: 2131231324
                WatchedReactionGroup.WITH_REVIEW -> R.drawable.icon_paginator_review
                else -> -1
            }
            val chip = Chip(context, null, com.google.android.material.R.attr.chipStyle).apply {
                // Ids come from the group's ordinal, not the chip's position, so two entries with
                // the same group would share an id.
                id = group.ordinal
                text = title
                // The ALL chip gets no icon, so the -1 drawable chosen for it is never loaded, and
                // its count text is replaced by the "everything" label.
                if (group != WatchedReactionGroup.ALL) {
                    chipIcon = ContextCompat.getDrawable(context, drawable)
                } else {
                    text = this@ProfileFilterGroup.getStringResource(R.string.general_everything)
                }
                tag = group
                // Checks the chip whose group ordinal is 0, which is not necessarily the first
                // chip; refreshChips then checks the chip for tabType.
                isChecked = id == INITIAL_INDEX
            }
            binding.chipGroup.addView(chip)
        }
    }

    /**
     * Maps the checked chip's position back to a feed type. When no chip is checked, findViewById
     * gives null, indexOfChild gives -1, and the result is null. For example, for the current user
     * with queued reactions [ALL, SHARED, PAID], the chips are [ALL, PAID]. Checking the second
     * chip gives index 1, and the filtered list's entry 1 is PAID, so the result is QUEUED_PAID.
     */
    fun getSelectedTabType(): ProfileFeedVerticalType? {
        val checkedChipId = binding.chipGroup.checkedChipId
        val checkedChip = binding.chipGroup.findViewById<Chip>(checkedChipId)
        val checkedChipIndex = binding.chipGroup.indexOfChild(checkedChip)
        if (checkedChipIndex >= 0 && checkedChipIndex < binding.chipGroup.childCount) {
            when (tabType) {
                ProfileFeedVerticalType.QUEUED_ALL,
                ProfileFeedVerticalType.QUEUED_SHARED,
                ProfileFeedVerticalType.QUEUED_FREE_FOR_ME,
                ProfileFeedVerticalType.QUEUED_PAID,
                ProfileFeedVerticalType.QUEUED_THEATERS,
                ProfileFeedVerticalType.QUEUED_SOON -> {
                    // This filter must match the one in refreshChips, or the index would point at
                    // a different reaction.
                    val filterValue = getReactionsFor(feedStats).filterNot {
                        currentUser && it.reaction == QueuedReactionGroup.SHARED
                    }[checkedChipIndex].reaction
                    return when (filterValue) {
                        QueuedReactionGroup.ALL -> ProfileFeedVerticalType.QUEUED_ALL
                        QueuedReactionGroup.SHARED -> ProfileFeedVerticalType.QUEUED_SHARED
                        QueuedReactionGroup.FREE_FOR_ME -> ProfileFeedVerticalType.QUEUED_FREE_FOR_ME
                        QueuedReactionGroup.PAID -> ProfileFeedVerticalType.QUEUED_PAID
                        QueuedReactionGroup.THEATERS -> ProfileFeedVerticalType.QUEUED_THEATERS
                        QueuedReactionGroup.SOON -> ProfileFeedVerticalType.QUEUED_SOON
                    }
                }
                ProfileFeedVerticalType.WATCHED_ALL,
                ProfileFeedVerticalType.WATCHED_LOVE,
                ProfileFeedVerticalType.WATCHED_LIKE,
                ProfileFeedVerticalType.WATCHED_MEH,
                ProfileFeedVerticalType.WATCHED_DISLIKE,
                ProfileFeedVerticalType.WATCHED_WITH_REVIEW,
                -> {
                    // Uses the unfiltered list, because setEmojiChips adds a chip for every entry;
                    // a null feedStats or list falls through to the null return.
                    val filterValue = feedStats?.watchedReactions?.get(checkedChipIndex)?.reaction
                    when (filterValue) {
                        WatchedReactionGroup.ALL -> return ProfileFeedVerticalType.WATCHED_ALL
                        WatchedReactionGroup.LOVE -> return ProfileFeedVerticalType.WATCHED_LOVE
                        WatchedReactionGroup.LIKE -> return ProfileFeedVerticalType.WATCHED_LIKE
                        WatchedReactionGroup.MEH -> return ProfileFeedVerticalType.WATCHED_MEH
                        WatchedReactionGroup.DISLIKE -> return ProfileFeedVerticalType.WATCHED_DISLIKE
                        WatchedReactionGroup.WITH_REVIEW -> return ProfileFeedVerticalType.WATCHED_WITH_REVIEW
                        else -> {}
                    }
                }
            }
        }
        return null
    }

    /**
     * Gives -1 when the group has no chip; for the current user, SHARED is always -1 because it is
     * filtered out.
     */
    fun indexOfQueuedGroup(group: QueuedReactionGroup) =
        getReactionsFor(feedStats).filterNot {
            currentUser && it.reaction == QueuedReactionGroup.SHARED
        }.indexOfFirst { it.reaction == group }

    /**
     * Gives -1 when feedStats or its watched list is null, as well as when the group is absent.
     */
    fun indexOfWatchedGroup(group: WatchedReactionGroup) =
        feedStats?.watchedReactions?.indexOfFirst { it.reaction == group } ?: -1

    /**
     * Converts a feed type into the position of its chip, or -1 when that chip is not present.
     */
    fun indexOfTabType(type: ProfileFeedVerticalType): Int {
        val index = when (type) {
            ProfileFeedVerticalType.QUEUED_ALL -> indexOfQueuedGroup(QueuedReactionGroup.ALL)
            ProfileFeedVerticalType.QUEUED_SHARED -> indexOfQueuedGroup(QueuedReactionGroup.SHARED)
            ProfileFeedVerticalType.QUEUED_FREE_FOR_ME -> indexOfQueuedGroup(QueuedReactionGroup.FREE_FOR_ME)
            ProfileFeedVerticalType.QUEUED_PAID -> indexOfQueuedGroup(QueuedReactionGroup.PAID)
            ProfileFeedVerticalType.QUEUED_THEATERS -> indexOfQueuedGroup(QueuedReactionGroup.THEATERS)
            ProfileFeedVerticalType.QUEUED_SOON -> indexOfQueuedGroup(QueuedReactionGroup.SOON)
            ProfileFeedVerticalType.WATCHED_ALL -> indexOfWatchedGroup(WatchedReactionGroup.ALL)
            ProfileFeedVerticalType.WATCHED_LOVE -> indexOfWatchedGroup(WatchedReactionGroup.LOVE)
            ProfileFeedVerticalType.WATCHED_LIKE -> indexOfWatchedGroup(WatchedReactionGroup.LIKE)
            ProfileFeedVerticalType.WATCHED_MEH -> indexOfWatchedGroup(WatchedReactionGroup.MEH)
            ProfileFeedVerticalType.WATCHED_DISLIKE -> indexOfWatchedGroup(WatchedReactionGroup.DISLIKE)
            ProfileFeedVerticalType.WATCHED_WITH_REVIEW -> indexOfWatchedGroup(WatchedReactionGroup.WITH_REVIEW)
            else -> -1
        }
        return index
    }

    /**
     * Chooses the own-profile list for the current user and the visiting list otherwise; it gives
     * an empty list when the chosen list is null, even if the other list is set.
     */
    fun getReactionsFor(feedStats: FeedStats?) =
        if (feedStats?.myQueuedReactions != null && currentUser) {
            feedStats.myQueuedReactions.orEmpty()
        } else {
            if (feedStats?.visitingQueuedReactions != null && !currentUser) {
                feedStats.visitingQueuedReactions.orEmpty()
            } else {
                listOf()
            }
        }

    /**
     * An index of -1 or past the end makes getChildAt return null, so nothing is checked or
     * scrolled.
     */
    fun checkChipAt(index: Int) {
        (binding.chipGroup.getChildAt(index) as? Chip)?.run {
            isChecked = true
            // Scrolls the checked chip into view
            this@ProfileFilterGroup.post { this@ProfileFilterGroup.smoothScrollTo(left, 0) }
        }
    }

    /**
     * Rebuilds the chips for the current tabType, then checks the matching one. In the watched
     * case, a null feedStats or list leaves the existing chips untouched.
     */
    fun refreshChips() {
        when (tabType) {
            ProfileFeedVerticalType.QUEUED_ALL,
            ProfileFeedVerticalType.QUEUED_SHARED,
            ProfileFeedVerticalType.QUEUED_FREE_FOR_ME,
            ProfileFeedVerticalType.QUEUED_PAID,
            ProfileFeedVerticalType.QUEUED_THEATERS,
            ProfileFeedVerticalType.QUEUED_SOON,
            -> {
                val reactions = getReactionsFor(feedStats)
                val isCurrentUser = currentUser

                binding.chipGroup.removeAllViews()
                // The shared filter is not shown on the current user's own profile
                reactions.filterNot {
                    isCurrentUser && it.reaction == QueuedReactionGroup.SHARED
                }.forEach {
                    val group = it.reaction
                    val titleResource = when (group) {
                        QueuedReactionGroup.ALL -> R.string.general_everything
                        QueuedReactionGroup.SHARED -> R.string.general_with_you
                        QueuedReactionGroup.FREE_FOR_ME -> R.string.general_free_for_me
                        QueuedReactionGroup.PAID -> R.string.general_paid
                        QueuedReactionGroup.THEATERS -> R.string.general_theaters
                        QueuedReactionGroup.SOON -> R.string.general_soon
                        else -> -1
                    }
                    // Resolved for every group, but for ALL the chip text below uses the
                    // "everything" label instead.
                    val title = getStringResource(titleResource)
                    val count = it.reactionCount.toString()
                    val chip = Chip(context, null, com.google.android.material.R.attr.chipStyle).apply {
                        id = group.ordinal
                        // Non-ALL chips combine label and count through the format string; for
                        // example, PAID with reactionCount 3 is formatted with the paid label and
                        // "3".
                        text = if (group == QueuedReactionGroup.ALL) {
                            this@ProfileFilterGroup.getStringResource(R.string.general_everything)
                        } else {
                            this@ProfileFilterGroup.getStringResource(R.string.title_filter_chip_format).format(title, count)
                        }
                        tag = group
                        // As in setEmojiChips, the chip whose group ordinal is 0 starts checked
                        // until checkChipAt runs.
                        isChecked = id == INITIAL_INDEX
                    }
                    binding.chipGroup.addView(chip)
                }
            }
            ProfileFeedVerticalType.WATCHED_ALL,
            ProfileFeedVerticalType.WATCHED_LOVE,
            ProfileFeedVerticalType.WATCHED_LIKE,
            ProfileFeedVerticalType.WATCHED_MEH,
            ProfileFeedVerticalType.WATCHED_DISLIKE,
            ProfileFeedVerticalType.WATCHED_WITH_REVIEW,
            -> {
                feedStats?.watchedReactions?.let { setEmojiChips(it) }
            }
        }
        // Must run after the chips are rebuilt; if tabType has no chip, such as QUEUED_SHARED for
        // the current user, the index is -1 and no chip for tabType is checked.
        checkChipAt(indexOfTabType(tabType))
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        state as SavedState
        super.onRestoreInstanceState(state.superState)
        // Goes through the tabType setter, so chips are rebuilt from whatever feedStats is set at
        // this point. The stored ordinal depends on the enum's declaration order being unchanged.
        tabType = ProfileFeedVerticalType.entries.toTypedArray()[state.tabPosition]
    }

    override fun onSaveInstanceState(): Parcelable =
        SavedState(
            super.onSaveInstanceState() ?: AbsSavedState.EMPTY_STATE,
        ).run {
            tabPosition = tabType.ordinal
            return@run this
        }

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Holds the superclass state plus one int; writeToParcel and the parcel constructor must write
     * and read that int in the same order.
     */
    class SavedState : AbsSavedState {

        constructor(superState: Parcelable) : super(superState)

        private constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            tabPosition = parcel.readInt()
        }

        var tabPosition: Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(tabPosition)
        }

        companion object {
            /**
             * Exposed as a static field so Android's Parcelable machinery can find it; the variant
             * without a loader passes a null loader.
             */
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState =
                        SavedState(source, loader)

                    override fun createFromParcel(source: Parcel): SavedState =
                        SavedState(source, null)

                    override fun newArray(size: Int): Array<SavedState?> =
                        arrayOfNulls(size)
                }
        }
    }
}
