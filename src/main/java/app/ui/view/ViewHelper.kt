package app.ui.view

import android.view.View
import androidx.core.view.K_2
import app.media.metadata.MediaMetadataAdapter

class ViewHelper {
    companion object {
        /**
         * This is declared inside the companion, so callers import
         * ViewHelper.Companion.installListener.
         */
        fun View.installListener() {
            K_2.H(this, MediaMetadataAdapter(1))
        }
    }
}
