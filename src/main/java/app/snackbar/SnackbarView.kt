/*
 * Builds a long-duration Snackbar on a given view and hides its own text in favour of an inflated
 * title-subtitle layout on the card background colour. Instances come only from build. Both
 * snackbar and binding are exposed, and the binding root sits at index 0 of the Snackbar layout.
 */
package app.snackbar

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding2.TitleSubtitleBinding
import co.jaltavo.app.R
import com.google.android.material.snackbar.Snackbar

internal class SnackbarView private constructor(view: View) {
    val snackbar: Snackbar
    val binding = TitleSubtitleBinding.inflate(LayoutInflater.from(view.context))

    /**
     * Starts at zero and is neither read nor changed inside this class.
     */
    var pendingCount: Int = 0

    init {
        val backgroundColor = ContextCompat.getColor(
            binding.root.context,
            R.color.card_background_color
        )

        // The message is empty because the visible content comes from binding. The cast below
        // assumes make returns a SnackbarLayout view.
        snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG).apply {
            this.view.setBackgroundColor(backgroundColor)
            // Hide the default text so only the custom layout is shown
            val textView = this.view.findViewById<View>(com.google.android.material.R.id.snackbar_text)
            textView.visibility = View.GONE
            (this.view as Snackbar.SnackbarLayout).addView(binding.root, 0)
        }
    }

    companion object {
        fun build(parent: View): SnackbarView {
            return SnackbarView(parent)
        }
    }
}
