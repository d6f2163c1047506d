/*
 * Holds the three props of a title swap row, records which ones were set, and refuses to be added
 * to a controller without a title. Epoxy's pre-bind and post-bind hooks check that the model was
 * not changed once it was added. Equality, which is used to spot changed rows, compares the flag,
 * the title and only whether a listener exists.
 */
package co.jaltavo.app.feature.copypaste.ui.swap

import android.view.View
import android.view.ViewGroup
import co.jaltavo.app.core.model.titles.Title
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

/**
 * The Epoxy model of [TitleSwapView]: canChangeTitle is set before the change listener, and
 * [TitleSwapView.bind] runs after every prop is set.
 */
open class TitleSwapViewModel_ : EpoxyModel<TitleSwapView>(), GeneratedModel<TitleSwapView> {
    /**
     * Bit 0 marks canChangeTitle as set and bit 1 marks title; only bit 1 is checked.
     */
    private val assignedAttributes = BitSet(3)
    /**
     * Stays true unless canChangeTitle is called.
     */
    private var canChangeTitle: Boolean = true
    private var title: Title? = null
    private var onChangeClickListener: ((Title) -> Unit)? = null

    fun canChangeTitle(canChangeTitle: Boolean): TitleSwapViewModel_ {
        assignedAttributes.set(0)
        // Calling onMutation before each change lets Epoxy flag a change made after the model was
        // added.
        onMutation()
        this.canChangeTitle = canChangeTitle
        return this
    }

    fun title(title: Title): TitleSwapViewModel_ {
        assignedAttributes.set(1)
        onMutation()
        this.title = title
        return this
    }

    fun onChangeClickListener(onChangeClickListener: ((Title) -> Unit)?): TitleSwapViewModel_ {
        onMutation()
        this.onChangeClickListener = onChangeClickListener
        return this
    }

    /**
     * Returns this type so the setter chain can continue.
     */
    override fun id(key: CharSequence?): TitleSwapViewModel_ {
        super.id(key)
        return this
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // A title is required: a model built without title() fails here with
        // IllegalStateException, after super.addTo and the debug check have run.
        if (!assignedAttributes.get(1)) {
            throw IllegalStateException("A value is required for setTitle")
        }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: TitleSwapView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun bind(view: TitleSwapView) {
        view.canChangeTitle = canChangeTitle
        // addTo rejects a model without a title, so a model added to a controller has one here.
        view.title = title!!
        view.setOnChangeClickListener(onChangeClickListener)
    }

    override fun handlePostBind(view: TitleSwapView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.bind()
    }

    override fun unbind(view: TitleSwapView) {
        // Drops the listener so a recycled view does not call the old row's callback.
        view.setOnChangeClickListener(null)
    }

    override fun buildView(parent: ViewGroup): View {
        val view = TitleSwapView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /** The view is built in buildView, so its type is not a layout's (the rows' model does the same). */
    override fun getViewType(): Int = 0

    /**
     * Spans every column, so the row is full width in a grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TitleSwapViewModel_ || !super.equals(other)) return false
        // Listeners count only by presence, so a new lambda on each build does not mark the row as
        // changed; hashCode uses 1 or 0 to match.
        return canChangeTitle == other.canChangeTitle &&
            title == other.title &&
            (onChangeClickListener == null) == (other.onChangeClickListener == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + canChangeTitle.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (if (onChangeClickListener != null) 1 else 0)
        return result
    }

    override fun toString(): String =
        "TitleSwapViewModel_{canChangeTitle_Boolean=$canChangeTitle, title_Title=$title}" + super.toString()
}
