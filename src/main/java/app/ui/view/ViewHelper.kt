package app.ui.view

import android.view.View
import androidx.core.view.ViewCompat
import app.media.metadata.MediaMetadataAdapter

class ViewHelper {
    companion object {
        /**
         * Pads the view by the system bars and display cutout as the window insets change.
         */
        @JvmStatic
        fun installListener(view: View) {
            ViewCompat.setOnApplyWindowInsetsListener(view, MediaMetadataAdapter(1))
        }
    }
}
