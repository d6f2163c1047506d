/*
 * Epoxy model that binds a Title and its BulkActionOverride to a TitleResultView and wires its
 * review, replace and reaction callbacks. Each setter calls onMutation before changing state, and
 * the title and override setters also mark a bit, so addTo can reject a model missing either
 * value. bind copies values onto the view, then handlePostBind renders text, image, buttons and
 * the reactions picker from what the view now holds. equals, hashCode and the partial bind compare
 * listeners only by whether they are null.
 */
package co.jaltavo.app.feature.copypaste.ui.results

import android.view.View
import android.view.ViewGroup
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride
import co.jaltavo.app.core.ui.extensions.loadImage
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.format.TitleFormatter
import reactions.reviewableReactions
import java.util.BitSet

open class TitleResultViewModel_ : EpoxyModel<TitleResultView>(), GeneratedModel<TitleResultView> {
    var title: Title? = null
    var override: BulkActionOverride? = null
    /**
     * Bit 0 marks title as set and bit 1 marks override; only these two bits are set or checked
     * here.
     */
    val assigned = BitSet(5)
    var onReviewClick: ResultsActionHandler? = null
    var onReplaceClick: ResultsActionHandler? = null
    var onReactionChange: ReactionOverrideHandler? = null

    override fun id(key: CharSequence?): TitleResultViewModel_ = apply { super.id(key) }

    fun title(title: Title): TitleResultViewModel_ = apply { assigned.set(0); onMutation(); this.title = title }

    fun override(override: BulkActionOverride): TitleResultViewModel_ = apply { assigned.set(1); onMutation(); this.override = override }

    fun onReviewClick(listener: ResultsActionHandler?): TitleResultViewModel_ = apply { onMutation(); onReviewClick = listener }

    fun onReplaceClick(listener: ResultsActionHandler?): TitleResultViewModel_ = apply { onMutation(); onReplaceClick = listener }

    fun onReactionChange(listener: ReactionOverrideHandler?): TitleResultViewModel_ = apply { onMutation(); onReactionChange = listener }

    override fun handlePostBind(view: TitleResultView, position: Int) {
        // Epoxy check that the model's state has not changed since it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val binding = view.binding
        // In solo-swipe mode replace is removed from the layout, while the queue button is only
        // made INVISIBLE, so it still takes up its space.
        binding.buttonReplaceTitle.visibility = if (!view.soloSwipe) View.VISIBLE else View.GONE
        val queueButton = binding.buttonQueue
        queueButton.visibility = if (view.soloSwipe) View.INVISIBLE else View.VISIBLE
        binding.textTitle.text = view.title.title
        binding.imagePoster.loadImage(view.title.posterImage?.imageUrl)
        binding.textSubtitle.text = TitleFormatter.summaryLine(view.title, view.context.resources)
        binding.buttonReplaceTitle.setToggleCheckedStateOnClick(false)
        val reviewButton = binding.buttonReview
        reviewButton.setToggleCheckedStateOnClick(false)
        queueButton.setSingleAction(true)
        queueButton.setOnQueueStateChangeListener(ResultsClickHandler(view, 2))
        // Reads the reaction from the view's override, which bind set before this call.
        val reaction = view.override.action
        val reactionsPicker = binding.reactionsPicker
        // Update the picker silently so the change listener is not triggered
        if (reactionsPicker.selected != reaction) {
            reactionsPicker.onChangeListener = null
            reactionsPicker.selected = reaction
            queueButton.setReaction(reaction, false)
        }
        // The listener is installed after any silent update, so later user picks reach it.
        reactionsPicker.onChangeListener = ReactionPickerListener(binding, view)
        // Review shows as selected only when the reaction is reviewable and the override already
        // holds a review; e.g. a reviewable reaction with a null review leaves the button enabled
        // but unselected.
        reviewButton.isSelected = reaction in reviewableReactions && view.override.review != null
        reviewButton.isEnabled = reaction in reviewableReactions
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: TitleResultView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // Override is checked before title, so a model missing both reports override.
        if (!assigned.get(1)) {
            throw IllegalStateException("A value is required for override")
        }
        if (!assigned.get(0)) {
            throw IllegalStateException("A value is required for title")
        }
    }

    override fun bind(view: TitleResultView) {
        view.onReactionChangeListener = onReactionChange
        // The !! relies on addTo's check; binding a model without title or override throws here.
        view.override = this.override!!
        view.setOnReviewClickListener(onReviewClick)
        view.title = this.title!!
        view.setOnReplaceClickListener(onReplaceClick)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TitleResultViewModel_ || !super.equals(other)) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (this.override != other.override) {
            return false
        }
        // Listeners count as equal whenever both are null or both are non-null, so replacing one
        // non-null lambda with another does not make the models differ.
        return (onReviewClick == null) == (other.onReviewClick == null) &&
            (onReplaceClick == null) == (other.onReplaceClick == null) &&
            (onReactionChange == null) == (other.onReactionChange == null)
    }

    /**
     * Partial rebind: against another model of this type, only fields that differ are reapplied;
     * any other previous model gets a full bind.
     */
    override fun bind(view: TitleResultView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is TitleResultViewModel_) {
            view.onReactionChangeListener = onReactionChange
            view.override = this.override!!
            view.setOnReviewClickListener(onReviewClick)
            view.title = this.title!!
            view.setOnReplaceClickListener(onReplaceClick)
            return
        }
        // As in equals, listeners are rebound only when they switch between null and non-null, so
        // a new non-null lambda leaves the old one on the view.
        if ((onReactionChange == null) != (previouslyBoundModel.onReactionChange == null)) {
            view.onReactionChangeListener = onReactionChange
        }
        if (this.override != previouslyBoundModel.override) {
            view.override = this.override!!
        }
        if ((onReviewClick == null) != (previouslyBoundModel.onReviewClick == null)) {
            view.setOnReviewClickListener(onReviewClick)
        }
        if (title != previouslyBoundModel.title) {
            view.title = this.title!!
        }
        if ((onReplaceClick == null) != (previouslyBoundModel.onReplaceClick == null)) {
            view.setOnReplaceClickListener(onReplaceClick)
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val child = TitleResultView(parent.context)
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT.
        child.layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        return child
    }

    /**
     * Mirrors equals: listeners add 1 or 0 by presence only, so equal models hash alike.
     */
    override fun hashCode(): Int {
        val result = super.hashCode() * 28629151
        val withTitle = (result + (title?.hashCode() ?: 0)) * 31
        return (((withTitle + (this.override?.hashCode() ?: 0)) * 31 +
            (if (onReviewClick != null) 1 else 0)) * 31 +
            (if (onReplaceClick != null) 1 else 0)) * 31 +
            (if (onReactionChange != null) 1 else 0)
    }

    override fun getDefaultLayout(): Int {
        // The view comes from buildView, so there is no layout resource to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Each row spans every column of a grid.
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun onViewAttachedToWindow(view: TitleResultView) {
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: TitleResultView) {
    }

    /**
     * Clears all three listeners so a recycled view keeps no callbacks from this model.
     */
    override fun unbind(view: TitleResultView) {
        view.setOnReviewClickListener(null)
        view.setOnReplaceClickListener(null)
        view.onReactionChangeListener = null
    }

    override fun toString(): String {
        return "TitleResultViewModel_{title_Title=" + title + ", override_BulkActionOverride=" + this.override + "}" + super.toString()
    }
}
