/*
 * Epoxy model that feeds a FeedStatsView with a title, a FeedStats object and an optional
 * TitlePreviewController that receives reaction-group choices. Callers set values through the
 * chainable feedStats, title and reactionGroupListener setters, and the first two record a bit in
 * assignedAttributes. addTo then rejects the model if title or feedStats was never set. The full
 * bind pushes every value onto the view, while the two-argument bind only touches what differs
 * from the previous model. handlePostBind then renders the chips, title and a combined count from
 * the view's own state.
 */
package co.jaltavo.app.feature.main.ui.titlepreview.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import co.jaltavo.app.core.model.feed.FeedStats
import co.jaltavo.app.core.model.titles.WatchedReactionGroup
import co.jaltavo.app.feature.main.ui.titlepreview.TitlePreviewController
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

open class TitlePreviewYourFriendsFilterModel : EpoxyModel<FeedStatsView>(), GeneratedModel<FeedStatsView> {
    var feedStats: FeedStats? = null

    var title: String? = null

    // Bit 1 marks feedStats as set, bit 2 marks title as set.
    val assignedAttributes = BitSet(4)

    var reactionGroupListener: TitlePreviewController? = null

    /**
     * Reads from the view rather than from the model, so it depends on bind having already set
     * view.feedStats and view.title; the !! throws if the FeedStats has no watchedReactions.
     */
    override fun handlePostBind(view: FeedStatsView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val binding = view.binding
        val reactions = view.feedStats.watchedReactions!!
        val group = view.selectedReactionGroup
        // With no selected group, ALL is used, and its ordinal is passed as the chip to check.
        binding.filterGroup.addWatchedChips((group ?: WatchedReactionGroup.ALL).ordinal, reactions)
        binding.secondText.text = view.title
        // Example: watched 5 and queued 3 gives 8; watched 5 and queued null gives 5; watched null
        // gives the queued value alone; if both are null the text becomes "null".
        val totalWatched = view.feedStats.totalWatched?.plus(view.feedStats.totalQueued ?: 0)
            ?: view.feedStats.totalQueued
        binding.firstText.text = totalWatched.toString()
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: FeedStatsView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // Title is checked before feedStats, so if both are missing the title message is the one
        // thrown.
        if (!assignedAttributes.get(2)) {
            throw IllegalStateException("A value is required for title")
        }
        if (!assignedAttributes.get(1)) {
            throw IllegalStateException("A value is required for feedStats")
        }
    }

    override fun bind(view: FeedStatsView) {
        val listener = reactionGroupListener
        if (listener != null) {
            // The first checked chip id is used as an index into WatchedReactionGroup.entries and
            // that group is passed to the listener; an empty selection calls nothing.
            view.binding.filterGroup.binding.chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
                checkedIds.firstOrNull()?.let { listener(WatchedReactionGroup.entries[it]) }
            }
        } else {
            view.binding.filterGroup.binding.chipGroup.setOnCheckedStateChangeListener(null)
        }
        // Resetting the selection makes handlePostBind show ALL after every full bind.
        view.selectedReactionGroup = null
        // The !! relies on addTo having already required title and feedStats.
        view.title = title!!
        view.feedStats = feedStats!!
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TitlePreviewYourFriendsFilterModel || !super.equals(other)) return false
        if (feedStats != other.feedStats) return false
        if (title != other.title) return false
        // Listeners are compared only by presence, so swapping one non-null listener for another
        // is not a change.
        return (reactionGroupListener == null) == (other.reactionGroupListener == null)
    }

    override fun bind(view: FeedStatsView, previouslyBoundModel: EpoxyModel<*>) {
        // A model of another type cannot be diffed against, so the full bind runs instead.
        if (previouslyBoundModel !is TitlePreviewYourFriendsFilterModel) {
            bind(view)
            return
        }
        val listener = reactionGroupListener
        // The chip listener is reinstalled only when its presence changes between null and
        // non-null, matching equals.
        if ((listener == null) != (previouslyBoundModel.reactionGroupListener == null)) {
            if (listener != null) {
                view.binding.filterGroup.binding.chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
                    checkedIds.firstOrNull()?.let { listener(WatchedReactionGroup.entries[it]) }
                }
            } else {
                view.binding.filterGroup.binding.chipGroup.setOnCheckedStateChangeListener(null)
            }
        }
        // Unlike the full bind, this path leaves selectedReactionGroup as it was.
        if (title != previouslyBoundModel.title) {
            view.title = title!!
        }
        if (feedStats != previouslyBoundModel.feedStats) {
            view.feedStats = feedStats!!
        }
    }

    override fun buildView(parent: ViewGroup): View {
        return FeedStatsView(
            context = parent.context
        ).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            )
        }
    }

    override fun hashCode(): Int {
        var result = super.hashCode() * 887503681
        result = (result + (feedStats?.hashCode() ?: 0)) * 31
        // The final term adds 1 when a listener is present, mirroring the presence-only check in
        // equals.
        return (result + (title?.hashCode() ?: 0)) * 31 + (if (reactionGroupListener != null) 1 else 0)
    }

    override fun getDefaultLayout(): Int {
        // The view is created in code by buildView, so no layout id exists.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Always takes the full span count, so the row fills the grid width.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun getViewType(): Int = 0

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: FeedStatsView) {
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: FeedStatsView) {
    }

    override fun unbind(view: FeedStatsView) {
    }

    override fun toString(): String {
        return "TitlePreviewYourFriendsFilterModel_{selectedReactionGroup_WatchedReactionGroup=null, feedStats_FeedStats=" +
            feedStats + ", title_String=" + title + "}" + super.toString()
    }

    fun feedStats(feedStats: FeedStats): TitlePreviewYourFriendsFilterModel {
        assignedAttributes.set(1)
        // onMutation runs before the field changes so that changing a model already added to a
        // controller can be detected.
        onMutation()
        this.feedStats = feedStats
        return this
    }

    fun title(title: String): TitlePreviewYourFriendsFilterModel {
        assignedAttributes.set(2)
        onMutation()
        this.title = title
        return this
    }

    /**
     * No assigned bit is set, so this value is optional and may be null.
     */
    fun reactionGroupListener(listener: TitlePreviewController?): TitlePreviewYourFriendsFilterModel {
        onMutation()
        this.reactionGroupListener = listener
        return this
    }
}
