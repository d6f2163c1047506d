package co.jaltavo.app.feature.main.ui.titlepreview.view

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import co.jaltavo.app.core.ui.extensions.ViewUtils
import co.jaltavo.app.feature.main.R
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel

/**
 * Builds TitlePreviewDividerView in code; equality and hashing cover only isThinDivider on top of
 * the base model.
 */
open class TitlePreviewDividerViewModel :
    EpoxyModel<TitlePreviewDividerView>(), GeneratedModel<TitlePreviewDividerView> {

    var isThinDivider: Boolean = false

    override fun a(position: Int, view: TitlePreviewDividerView) {
        u(position, "The model was changed during the bind call.")

        // The margin is chosen from the flag already stored on the view, so the view must hold
        // this model's value before this runs.
        view.binding.lineTitlePreviewDivider
            .updateLayoutParams<ConstraintLayout.LayoutParams> {
                val dimen = if (view.isThinDivider) {
                    R.dimen.title_preview_thin_divider_margin
                } else {
                    R.dimen.title_preview_divider_margin
                }
                val margin = ViewUtils.getDimen(view, dimen)

                // Top and bottom get the same margin and the sides get none.
                setMargins(0, margin, 0, margin)
            }
    }

    override fun b(position: Int, view: TitlePreviewDividerView) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun c(controller: EpoxyController) {
        controller.addInternal(this)
        d(controller)
    }

    override fun e(view: TitlePreviewDividerView) {
        view.isThinDivider = isThinDivider
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TitlePreviewDividerViewModel || !super.equals(other)) return false
        return isThinDivider == other.isThinDivider
    }

    override fun f(view: TitlePreviewDividerView, previousModel: EpoxyModel<*>) {
        // A model of another type cannot be compared, so the flag is always copied.
        if (previousModel !is TitlePreviewDividerViewModel) {
            view.isThinDivider = isThinDivider
            return
        }
        if (isThinDivider != previousModel.isThinDivider) {
            view.isThinDivider = isThinDivider
        }
    }

    /**
     * The view has no layout resource, so it is built here with full width and content height.
     */
    override fun buildView(parent: ViewGroup): TitlePreviewDividerView {
        return TitlePreviewDividerView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    override fun hashCode(): Int {
        // The flag adds 1 or 0, matching the single field equals compares.
        return super.hashCode() * 28629151 + (if (isThinDivider) 1 else 0)
    }

    override fun i(): Int {
        // Consistent with buildView: no layout resource exists to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun j(spanCount: Int): Int {
        return spanCount
    }

    override fun k(): Int {
        return 0
    }

    override fun r(view: TitlePreviewDividerView) {
    }

    override fun s(state: Int, view: TitlePreviewDividerView) {
    }

    override fun t(view: TitlePreviewDividerView) {
    }

    override fun toString(): String {
        return "TitlePreviewDividerViewModel_{isThinDivider_Boolean=$isThinDivider}" + super.toString()
    }
}
