package co.jaltavo.app.swipewithfriends.game

import androidx.compose.ui.geometry.Offset

interface FrameCallback {
    /**
     * Receives one drag delta per call; the swiper moves the card by it.
     */
    fun dragBy(delta: Offset)
}
