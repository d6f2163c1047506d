/*
 * An Epoxy model that builds TitlePreviewDividerView in code and passes one flag to it: bind
 * copies isThinDivider onto the view. handlePostBind then reads the view's flag to choose the
 * divider's vertical margins. This order matters, because Epoxy calls handlePreBind, then bind,
 * then handlePostBind, so the margins always follow the flag that was just bound.
 */
package co.jaltavo.app.feature.main.ui.titlepreview.view

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import co.jaltavo.app.core.ui.extensions.getDimensionPixelSize
import co.jaltavo.app.feature.main.R
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

open class TitlePreviewDividerViewModel :
    EpoxyModel<TitlePreviewDividerView>(), GeneratedModel<TitlePreviewDividerView> {

    /**
     * With the default value of false, the divider uses the regular margin dimension.
     */
    var isThinDivider: Boolean = false

    /**
     * Both the top and bottom margins come from a single dimension, and the side margins are zero.
     * If the thin dimension resolved to 4px, contentView would get the margins (0, 4, 0, 4).
     */
    override fun handlePostBind(view: TitlePreviewDividerView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)

        view.binding.contentView
            .updateLayoutParams<ConstraintLayout.LayoutParams> {
                val dimen = if (view.isThinDivider) {
                    R.dimen.title_preview_thin_divider_margin
                } else {
                    R.dimen.title_preview_divider_margin
                }
                val margin = view.getDimensionPixelSize(dimen)

                setMargins(0, margin, 0, margin)
            }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: TitlePreviewDividerView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // After the base add, the model is registered for Epoxy's debug check that it is not
        // changed once added.
        addWithDebugValidation(controller)
    }

    override fun bind(view: TitlePreviewDividerView) {
        view.isThinDivider = isThinDivider
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // The base model's comparison must pass before the flag is compared.
        if (other !is TitlePreviewDividerViewModel || !super.equals(other)) return false
        return isThinDivider == other.isThinDivider
    }

    /**
     * Diff bind: the flag is written when the previous model was of another type or when its flag
     * differs. Margins are still reapplied in handlePostBind either way.
     */
    override fun bind(view: TitlePreviewDividerView, previousModel: EpoxyModel<*>) {
        if (previousModel !is TitlePreviewDividerViewModel) {
            view.isThinDivider = isThinDivider
            return
        }
        if (isThinDivider != previousModel.isThinDivider) {
            view.isThinDivider = isThinDivider
        }
    }

    override fun buildView(parent: ViewGroup): TitlePreviewDividerView {
        return TitlePreviewDividerView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    override fun hashCode(): Int {
        // The flag adds 1 or 0 to the scaled base hash, which keeps the hash consistent with
        // equals.
        return super.hashCode() * 28629151 + (if (isThinDivider) 1 else 0)
    }

    override fun getDefaultLayout(): Int {
        // Views come from buildView, so asking for a layout resource throws.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int {
        // Returning the full span count makes the divider fill a whole row in a grid.
        return spanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: TitlePreviewDividerView) {
    }

    override fun onVisibilityStateChanged(state: Int, view: TitlePreviewDividerView) {
    }

    /**
     * Nothing is reset on unbind, because the next bind overwrites the flag.
     */
    override fun unbind(view: TitlePreviewDividerView) {
    }

    override fun toString(): String {
        return "TitlePreviewDividerViewModel_{isThinDivider_Boolean=$isThinDivider}" + super.toString()
    }
}
