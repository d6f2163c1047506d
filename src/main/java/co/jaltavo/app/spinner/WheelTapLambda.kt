/*
 * Tap handler with two modes, chosen by the constructor used. Mode 0 calls the stored selection
 * callback with its title, but only when the two stored floats match; mode 1 writes the stored
 * direction set and both floats into a SwiperState.
 */
package co.jaltavo.app.spinner

import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.swipewithfriends.game.SwiperState
import co.jaltavo.app.swipewithfriends.game.SwipeDirection

class WheelTapLambda : () -> Unit {

    private var mode: Int = 0
    private var owner: Any? = null
    private var state: Any? = null
    private var startValue: Float = 0f
    private var endValue: Float = 0f

    // Constructor for Title callback
    constructor(startValue: Float, endValue: Float, onSelect: (Title) -> Unit, title: Title) {
        this.mode = 0
        this.startValue = startValue
        this.endValue = endValue
        this.owner = onSelect
        this.state = title
    }

    // Constructor for SwipeDirection set callback
    constructor(owner: SwiperState, state: Set<SwipeDirection>, startValue: Float, endValue: Float) {
        this.mode = 1
        this.owner = owner
        this.state = state
        this.startValue = startValue
        this.endValue = endValue
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                // Exact float match; PosterWheel passes the drag offset and the pointer height, so
                // a tap opens a title only once the spin has finished.
                if (startValue == endValue) {
                    @Suppress("UNCHECKED_CAST")
                    (owner as (Title) -> Unit).invoke(state as Title)
                }
            }
            else -> {
                val swiperState = owner as SwiperState
                @Suppress("UNCHECKED_CAST")
                val directions = state as Set<SwipeDirection>
                
                swiperState.allowedDirections = directions
                // endValue feeds the horizontal offset and startValue the vertical one; toInt
                // truncates toward zero, so 12.9 becomes 12.
                swiperState.horizontalOffsetState.intValue = endValue.toInt()
                swiperState.verticalOffsetState.intValue = startValue.toInt()
            }
        }
    }
}
