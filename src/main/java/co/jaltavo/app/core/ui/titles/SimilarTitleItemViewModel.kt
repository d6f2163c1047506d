/*
 * An Epoxy model that puts one Title into a SimilarTitleItemView and wires up its queue button and
 * row click. The controller must supply a title through title() before addTo, which checks bit 0
 * of assignedAttributes. bind then stores the title and listeners on the view, and handlePostBind
 * reads view.title to fill the avatar pill, the queue button state and the poster. A rebind
 * against a previous model touches only what changed, and unbind clears both listeners.
 */
package co.jaltavo.app.core.ui.titles

import android.view.View
import android.view.ViewGroup
import app.ui.clicks.ClickDispatcher
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.poster.PosterImage
import co.jaltavo.app.core.ui.buttons.QueueMiniButton
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

open class SimilarTitleItemViewModel :
    EpoxyModel<SimilarTitleItemView>(),
    GeneratedModel<SimilarTitleItemView> {
    @JvmField
    var title: Title? = null

    // Bit 0 marks the required title as assigned.
    @JvmField
    val assignedAttributes = BitSet(3)

    @JvmField
    var queueStateListener: ((QueueMiniButton.QueueState) -> Unit)? = null

    @JvmField
    var itemClickListener: (() -> Unit)? = null

    // Runs after all props have been set on the view.
    final override fun handlePostBind(view: SimilarTitleItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val binding = view.binding
        val avatarPill = binding.avatarPill
        // view.title is lateinit and is assigned in bind, which runs before this step. INVISIBLE
        // rather than GONE keeps the pill's space in the layout when no users are shown.
        if (view.title.usersFollowingAndWatched.isEmpty()) {
            avatarPill.visibility = View.INVISIBLE
        } else {
            avatarPill.visibility = View.VISIBLE
            avatarPill.bindUsers(
                view.title.totalUsersFollowingAndWatched,
                view.title.usersFollowingAndWatched,
            )
        }
        binding.actionButton.setQueueStateFromReaction(view.title.reaction)
        // A title without a poster image passes a null URL into the poster data.
        binding.posterView.posterViewData = PosterImage.DefaultPosterImage(view.title.posterImage?.imageUrl)

        val clickListener = ClickDispatcher(view, 11)
        binding.contentFrame.setOnClickListener(clickListener)
    }

    final override fun handlePreBind(holder: EpoxyViewHolder, view: SimilarTitleItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    final override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // title() is the only setter that sets bit 0, so adding a model whose title was never set
        // throws here.
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for title")
        }
    }

    final override fun bind(view: SimilarTitleItemView) {
        view.binding.actionButton.setOnQueueStateChangeListener(queueStateListener)
        view.setOnItemClickListener(itemClickListener)
        // This is non-null once addTo has passed its check; the view keeps the title for
        // handlePostBind to read.
        view.title = title!!
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is SimilarTitleItemViewModel || !super.equals(other)) {
            return false
        }
        // Listeners count only by whether they are set, so replacing one non-null lambda with
        // another leaves the models equal.
        return title == other.title &&
            (queueStateListener == null) == (other.queueStateListener == null) &&
            (itemClickListener == null) == (other.itemClickListener == null)
    }

    final override fun bind(view: SimilarTitleItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is SimilarTitleItemViewModel) {
            bind(view)
            return
        }
        val queueStateListener = queueStateListener
        // This follows the same null-only rule as equals: a new non-null listener replacing an old
        // non-null one is not reattached here, and the view keeps the earlier lambda.
        if ((queueStateListener == null) != (previouslyBoundModel.queueStateListener == null)) {
            view.binding.actionButton.setOnQueueStateChangeListener(queueStateListener)
        }
        val itemClickListener = itemClickListener
        if ((itemClickListener == null) != (previouslyBoundModel.itemClickListener == null)) {
            view.setOnItemClickListener(itemClickListener)
        }
        if (title != previouslyBoundModel.title) {
            view.title = title!!
        }
    }

    final override fun buildView(parent: ViewGroup): View {
        val view = SimilarTitleItemView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
        )
        return view
    }

    final override fun hashCode(): Int {
        // 28629151 is 31^5.
        val result = super.hashCode() * 28629151
        // For example, with base hash h, title hash t and both listeners set, the result is
        // ((h*28629151 + t)*31 + 1)*31 + 1, wrapping on Int overflow. As in equals, only listener
        // presence counts.
        return ((result + (title?.hashCode() ?: 0)) * 31 + (if (queueStateListener != null) 1 else 0)) * 31 +
            (if (itemClickListener != null) 1 else 0)
    }

    final override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Returning the full span count makes the row take a whole line in a grid.
     */
    final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    final override fun getViewType(): Int = 0

    final override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: SimilarTitleItemView) {
    }

    final override fun onVisibilityStateChanged(visibilityState: Int, view: SimilarTitleItemView) {
    }

    final override fun unbind(view: SimilarTitleItemView) {
        // Clearing both listeners means a recycled view no longer calls the old model's lambdas.
        view.binding.actionButton.setOnQueueStateChangeListener(null)
        view.setOnItemClickListener(null)
    }

    final override fun id(id: CharSequence?): SimilarTitleItemViewModel {
        super.id(id)
        return this
    }

    fun title(title: Title): SimilarTitleItemViewModel {
        // Setting bit 0 is what lets addTo accept the model. onMutation runs before the field
        // changes, as in the other setters.
        assignedAttributes.set(0)
        onMutation()
        this.title = title
        return this
    }

    fun queueStateListener(queueStateListener: ((QueueMiniButton.QueueState) -> Unit)?): SimilarTitleItemViewModel {
        onMutation()
        this.queueStateListener = queueStateListener
        return this
    }

    fun itemClickListener(itemClickListener: (() -> Unit)?): SimilarTitleItemViewModel {
        onMutation()
        this.itemClickListener = itemClickListener
        return this
    }

    final override fun toString(): String =
        "SimilarTitleItemViewModel_{title_Title=" + title + "}" + super.toString()
}
