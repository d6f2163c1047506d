/*
 * Shows a full-screen, non-cancelable dialog whose content appears only after the platform's
 * medium animation time. showLoader opens the dialog and starts a coroutine in the activity's
 * lifecycleScope that reveals the content. hideLoader cancels that coroutine, hides the content
 * and dismisses the dialog, so a hide within the delay never shows the content.
 */
package co.jaltavo.app.core.ui.loader

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import co.jaltavo.app.core.ui.extensions.appCompatActivity
import app.ui.binding2.RelativeLayoutBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FullScreenProgressDialog(
    context: Context,
    private val visibleOnCreate: Boolean = false,
) : Dialog(context, 2132083042), LoaderCallback {

    private var binding: RelativeLayoutBinding? = null

    /**
     * Holds the pending reveal; it is replaced on each showLoader call, so only the most recent
     * one can reveal the content.
     */
    private var loadingJob: Job? = null

    // Delay before the loader content becomes visible.
    private val showDelay: Long by lazy {
        context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    }

    override fun showLoader() {
        if (!isShowing && !context.appCompatActivity.isFinishing) {
            show()
        }
        // Cancelling first makes repeated showLoader calls restart the delay instead of stacking
        // reveals.
        loadingJob?.cancel()
        loadingJob = context.appCompatActivity.lifecycleScope.launch {
            delay(showDelay)
            // The first show() runs onCreate, so binding is normally set when the delay ends.
            binding?.root?.visibility = View.VISIBLE
        }
    }

    override fun hideLoader() {
        // Cancelling before hiding stops a reveal that is still waiting from making the content
        // visible after dismissal.
        loadingJob?.cancel()
        binding?.root?.visibility = View.GONE
        if (isShowing) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RelativeLayoutBinding.inflate(layoutInflater)
        binding!!.root.apply {
            setContentView(this)
            // When visibleOnCreate is false, the content starts hidden and waits for showLoader's
            // delayed reveal.
            visibility = if (visibleOnCreate) View.VISIBLE else View.GONE
        }
        setCancelable(false)
    }
}
