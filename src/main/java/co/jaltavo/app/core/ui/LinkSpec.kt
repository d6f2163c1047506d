package co.jaltavo.app.core.ui

import android.view.View

/**
 * A click listener that hands the clicked view to [onClick].
 */
class LinkSpec(private val onClick: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        onClick.invoke(view)
    }
}
