/*
 * Mirrors a LiveData Boolean onto one lazily built loader dialog: true shows it and false
 * dismisses it.
 */
package co.jaltavo.app.core.ui.loader

import android.content.Context
import androidx.lifecycle.Observer

class ProgressVisibilityObserver(
    private val appContext: Context
) : Observer<Boolean> {

    private val dialog: FullScreenProgressDialog by lazy {
        // Passing true makes the content visible at once, with no delayed reveal.
        FullScreenProgressDialog(appContext, true)
    }

    override fun onChanged(isShowing: Boolean) {
        if (isShowing) {
            dialog.show()
        } else {
            dialog.dismiss()
        }
    }
}
