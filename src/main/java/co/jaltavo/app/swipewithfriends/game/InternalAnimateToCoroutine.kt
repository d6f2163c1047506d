/*
 * Animates the swiper's offset from its current value to targetOffset using animationSpec. Each
 * frame goes through a mode 1 SwiperStateLambda, which passes only the change since the previous
 * frame to this FrameCallback. The previous offset is kept packed in a LongRef and starts at the
 * current offset.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
internal suspend fun FrameCallback.internalAnimateTo(
    swiperState: SwiperState,
    targetOffset: Offset,
    animationSpec: AnimationSpec<Offset>
) {
    try {
                val previousOffset = Ref.LongRef()
                previousOffset.element = swiperState.offset.packedValue
                // Marked as dragging until the animation ends or fails
                swiperState.isDragging.value = true
                animate(
                    typeConverter = Offset.VectorConverter,
                    initialValue = swiperState.offset,
                    targetValue = targetOffset,
                    initialVelocity = null,
                    animationSpec = animationSpec,
                    block = SwiperStateLambda(
                        1,
                        this,
                        previousOffset
                    ) as (Offset, Offset) -> Unit
                )
            } finally {
                // Runs even if animate throws or the coroutine is cancelled, so isDragging is not
                // left true.
                swiperState.isDragging.value = false
            }
}
