package co.jaltavo.app.feature.share.ui

import android.content.Context
import android.view.LayoutInflater
import V3.ShareDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShareDialog(context: Context) : BottomSheetDialog(context, 2132083179) {

    init {
        val binding = ShareDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Closes the dialog on its own after five seconds unless it was dismissed before
        val dismissRunnable = Runnable { dismiss() }
        binding.root.postDelayed(dismissRunnable, 5000L)
        // Cancels the pending auto-close on any dismissal, so the delayed dismiss never runs for a
        // closed dialog.
        setOnDismissListener { binding.root.removeCallbacks(dismissRunnable) }
    }

    private companion object {
        const val NO_VALUE = 0
    }
}
