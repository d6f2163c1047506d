/*
 * An Epoxy model whose view is built in code rather than inflated. The view is a full-width,
 * wrap-height FrameLayout with a ProgressBar centered in it. The bar has spacing_24 padding above
 * and below it and none at the sides.
 */
package co.jaltavo.app.core.ui.content

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import co.jaltavo.app.core.ui.R
import com.airbnb.epoxy.EpoxyModel

abstract class LoadingEpoxyModel : EpoxyModel<FrameLayout>() {

    /**
     * Epoxy calls this when it needs a new view for the model; no view state is kept between
     * calls.
     */
    override fun buildView(parent: ViewGroup): View {
        return FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            val pb = ProgressBar(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    // Centering works because the bar wraps its content inside a match-parent
                    // frame.
                    gravity = Gravity.CENTER
                }
                setPadding(
                    0,
                    resources.getDimensionPixelSize(R.dimen.spacing_24),
                    0,
                    resources.getDimensionPixelSize(R.dimen.spacing_24),
                )
            }
            addView(pb)
        }
    }
}
