/*
 * Holds the card's drag offset and size values as Compose state and decides on release whether the
 * card swipes away or springs back. Every offset change goes through a DraggableMutator whose
 * callback adds each delta to offset, so only one mutation moves the card at a time. performFling
 * compares the offset with the threshold functions and keeps the result only if it is in
 * allowedDirections and enabled is true. It then animates either back to Offset.Zero or to the
 * point from targetOffsetFor, and returns the chosen direction or null.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import java.util.concurrent.CancellationException
import kotlin.math.abs

/**
 * State to keep track of several properties like current offset of the dragged layout and to allow
 * programmatic swipe actions.
 */
class SwiperState(
    private val animationSpec: AnimationSpec<Offset> = SpringSpec(),
    internal val horizontalThreshold: (Float) -> Float,
    internal val verticalThreshold: (Float) -> Float,
) {
    /**
     * Read as the height: it feeds verticalThreshold and the Up and Down targets. While it stays
     * 0, verticalThreshold is called with 0.
     */
    internal val horizontalOffsetState = mutableIntStateOf(0)
    /**
     * Read as the width: it feeds horizontalThreshold and the Left and Right targets. While it
     * stays 0, horizontalThreshold is called with 0.
     */
    internal val verticalOffsetState = mutableIntStateOf(0)

    /**
     * The offset of the card.
     */
    var offset: Offset by mutableStateOf(Offset.Zero)
        /**
         * Outside this module offset is read-only; performFling changes it through the mutator's
         * delta callback.
         */
        internal set

    var horizontalFraction by mutableFloatStateOf(0f)

    var verticalFraction by mutableFloatStateOf(0f)

    var isDragging by mutableStateOf(false)

    /** Whether or not the swiper is enabled. If not enabled, [performFling] settles the card back
     * instead of swiping it. */
    var enabled by mutableStateOf(true)

    /** The directions in which the current card can be swiped. Empty by default. */
    var allowedDirections: Set<SwipeDirection> by mutableStateOf(emptySet())

    internal var settledOffset by mutableStateOf(Offset.Zero)

    /** Runs the offset mutations one at a time. */
    private val mutator: SwipeMutator = DraggableMutator { delta -> offset += delta }

    /**
     * Moves the card past its size plus the threshold along the swipe axis and keeps the other
     * axis at its current value. For example, width 400 with horizontalThreshold returning 100
     * gives a Left target of x = -500.
     */
    internal fun targetOffsetFor(direction: SwipeDirection): Offset {
        val width = verticalOffsetState.intValue.toFloat()
        val height = horizontalOffsetState.intValue.toFloat()

        return when (direction) {
            SwipeDirection.Left -> Offset(x = -width - horizontalThreshold(width), offset.y)
            SwipeDirection.Right -> Offset(x = width + horizontalThreshold(width), offset.y)
            SwipeDirection.Up -> Offset(offset.x, y = -height - verticalThreshold(height))
            SwipeDirection.Down -> Offset(offset.x, y = height + verticalThreshold(height))
        }
    }

    internal suspend fun performFling(): SwipeDirection? {
        val offset = offset
        // abs lets a threshold function return a negative value and still be compared as a
        // distance.
        val absHThreshold = abs(horizontalThreshold(verticalOffsetState.intValue.toFloat()))
        val absVThreshold = abs(verticalThreshold(horizontalOffsetState.intValue.toFloat()))

        // The checks run in order, so horizontal wins: offset (-300, 400) with both thresholds at
        // 100 gives Left. An axis at exactly 0 never passes, because 0 is not greater than a
        // non-negative threshold.
        val directionThatPassedThreshold = when {
            offset.x <= 0 && abs(offset.x) > absHThreshold -> SwipeDirection.Left
            offset.x >= 0 && offset.x > absHThreshold -> SwipeDirection.Right
            offset.y <= 0 && abs(offset.y) > absVThreshold -> SwipeDirection.Up
            offset.y >= 0 && offset.y > absVThreshold -> SwipeDirection.Down
            else -> null
        }

        // A direction that passed its threshold but is not allowed, or any direction while
        // disabled, becomes null, and the card settles back.
        val direction = directionThatPassedThreshold
            ?.takeIf { it in allowedDirections }
            ?.takeIf { enabled }

        if (direction == null) {
            mutator.mutate(MutatePriority.Default) {
                var previous = this@SwiperState.offset
                // animate reports absolute values, but the mutator adds deltas to offset, so each
                // frame passes only the change since the previous value.
                animate(
                    typeConverter = Offset.VectorConverter,
                    initialValue = previous,
                    targetValue = Offset.Zero,
                    animationSpec = animationSpec
                ) { value, _ ->
                    dragBy(value - previous)
                    previous = value
                }
            }
            return null
        }

        // The swipe animation is wrapped so that a cancellation can still end with the card at the
        // target.
        runCatching {
            val targetOffset = targetOffsetFor(direction)
            mutator.mutate(MutatePriority.Default) {
                var previous = this@SwiperState.offset
                animate(
                    typeConverter = Offset.VectorConverter,
                    initialValue = previous,
                    targetValue = targetOffset,
                    animationSpec = animationSpec
                ) { value, _ ->
                    dragBy(value - previous)
                    previous = value
                }
            }
        }.onFailure { cause ->
            if (cause is CancellationException) {
                // On cancellation the card jumps to the target in one step, using PreventUserInput
                // priority. Any other failure is rethrown.
                val targetOffset = targetOffsetFor(direction)
                mutator.mutate(MutatePriority.PreventUserInput) {
                    // Jump straight to the target once the animation was cancelled.
                    dragBy(targetOffset - this@SwiperState.offset)
                }
            } else {
                throw cause
            }
        }

        // The direction is returned whether the animation finished or the card jumped to the
        // target.
        return direction
    }
}
