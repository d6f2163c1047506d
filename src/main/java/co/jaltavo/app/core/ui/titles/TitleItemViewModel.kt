/*
 * An Epoxy model that shows one Title in a full-width TitleItemView with a queue media button and
 * a row click. title() must be called before addTo, which checks bit 0 of assignedAttributes. bind
 * passes the title to the view's setTitle and attaches both listeners, while a rebind against a
 * previous model touches only the parts that differ. Every bind path and unbind set the media
 * button to VISIBLE, and unbind also clears both listeners.
 */
package co.jaltavo.app.core.ui.titles

import android.view.View
import android.view.ViewGroup
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

open class TitleItemViewModel :
    EpoxyModel<TitleItemView>(),
    GeneratedModel<TitleItemView> {
    @JvmField
    var title: Title? = null

    // Bit 0 marks the required title as assigned.
    @JvmField
    val assignedAttributes = BitSet(3)

    @JvmField
    var queueStateListener: ((QueueMediaButton.QueueState) -> Unit)? = null

    @JvmField
    var itemClickListener: (() -> Unit)? = null

    final override fun handlePostBind(view: TitleItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    final override fun handlePreBind(holder: EpoxyViewHolder, view: TitleItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    final override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // Only title() sets bit 0, so an item built without a title throws when it is added.
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setTitle")
        }
    }

    final override fun bind(view: TitleItemView) {
        val queueButton = view.binding.mediaButton
        // Visibility is forced on each bind, so a recycled view whose button was hidden shows it
        // again.
        queueButton.visibility = View.VISIBLE
        queueButton.setOnQueueStateChangeListener(queueStateListener)
        view.setOnItemClickListener(itemClickListener)
        view.setTitle(title!!)
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TitleItemViewModel || !super.equals(other)) {
            return false
        }
        // Listener fields count only by whether they are set, so swapping one non-null lambda for
        // another leaves the models equal.
        return title == other.title &&
            (queueStateListener == null) == (other.queueStateListener == null) &&
            (itemClickListener == null) == (other.itemClickListener == null)
    }

    final override fun bind(view: TitleItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is TitleItemViewModel) {
            bind(view)
            return
        }
        val queueStateListener = queueStateListener
        // Under the same rule, the button is reset and given the listener only when set and unset
        // flip. A changed non-null lambda is not reattached.
        if ((queueStateListener == null) != (previouslyBoundModel.queueStateListener == null)) {
            val queueButton = view.binding.mediaButton
            queueButton.visibility = View.VISIBLE
            queueButton.setOnQueueStateChangeListener(queueStateListener)
        }
        val itemClickListener = itemClickListener
        if ((itemClickListener == null) != (previouslyBoundModel.itemClickListener == null)) {
            view.setOnItemClickListener(itemClickListener)
        }
        if (title != previouslyBoundModel.title) {
            // title!! cannot fail here once addTo has passed its check.
            view.setTitle(title!!)
        }
    }

    final override fun buildView(parent: ViewGroup): View {
        val view = TitleItemView(parent.context)
        // This row is full width with wrapped height, while the similar-title row wraps both
        // dimensions.
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
        )
        return view
    }

    final override fun hashCode(): Int {
        // 28629151 is 31^5.
        val result = super.hashCode() * 28629151
        // For example, with base hash h, title hash t and only the click listener set, the result
        // is ((h*28629151 + t)*31 + 0)*31 + 1, wrapping on Int overflow.
        return ((result + (title?.hashCode() ?: 0)) * 31 + (if (queueStateListener != null) 1 else 0)) * 31 +
            (if (itemClickListener != null) 1 else 0)
    }

    final override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Returning the full span count makes the row fill a whole grid line.
     */
    final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    final override fun getViewType(): Int = 0

    final override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: TitleItemView) {
    }

    final override fun onVisibilityStateChanged(visibilityState: Int, view: TitleItemView) {
    }

    final override fun unbind(view: TitleItemView) {
        val queueButton = view.binding.mediaButton
        // Unbind also restores VISIBLE, then removes both listeners so a recycled view holds no
        // old callbacks.
        queueButton.visibility = View.VISIBLE
        queueButton.setOnQueueStateChangeListener(null)
        view.setOnItemClickListener(null)
    }

    final override fun toString(): String =
        "TitleItemViewModel_{title_Title=" + title + "}" + super.toString()

    /**
     * Setting bit 0 lets addTo accept the model, and onMutation runs before the assignment.
     */
    fun title(title: Title) = apply { assignedAttributes.set(0); onMutation(); this.title = title }

    /**
     * These setters take non-null lambdas, so a listener field stays null only when its setter was
     * never called.
     */
    fun queueStateListener(queueStateListener: (QueueMediaButton.QueueState) -> Unit) = apply { onMutation(); this.queueStateListener = queueStateListener }

    fun itemClickListener(itemClickListener: () -> Unit) = apply { onMutation(); this.itemClickListener = itemClickListener }
}
