/*
 * Holds one process-wide, mutable ExoPlayer slot; getInstance uses double-checked locking on the
 * volatile field, so concurrent first calls create only one holder.
 */
package co.jaltavo.app.core.ui.video

import androidx.media3.exoplayer.ExoPlayer

class PlayerHolder private constructor() {
    var player: ExoPlayer? = null

    companion object {
        @Volatile
        private var instance: PlayerHolder? = null

        fun getInstance(): PlayerHolder {
            return instance ?: synchronized(this) {
                instance ?: PlayerHolder().also { instance = it }
            }
        }
    }
}
