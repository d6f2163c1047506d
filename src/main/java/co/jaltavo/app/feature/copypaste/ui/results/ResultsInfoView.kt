/*
 * A LinearLayout that fills itself with the partial_results_copy_paste layout when created; all
 * three constructors chain to the one whose init block inflates it.
 */
package co.jaltavo.app.feature.copypaste.ui.results

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import co.jaltavo.app.feature.copypaste.R

class ResultsInfoView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    init {
        View.inflate(context, R.layout.partial_results_copy_paste, this)
    }
}
