/*
 * Implements a two-argument function whose behaviour depends on mode. In mode 0 it measures a card
 * stack: it re-finds the current index by key, clamps it, and measures the current card and the
 * one behind it. It then passes them to a NotificationsLayoutActions placement block. In every
 * other mode it turns each absolute animated Offset into a delta against the offset stored in a
 * LongRef. It passes that delta to FrameCallback.onFrame and then stores the new offset.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.round
import co.jaltavo.app.feature.main.ui.notifications.NotificationsLayoutActions
import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty0

// mode 0: measure policy of the card stack, mode 1: frame callback of the swipe animation
@OptIn(ExperimentalFoundationApi::class)
internal class SwiperStateLambda(
    private val mode: Int,
    private val owner: Any,
    private val payload: Any,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val owner = owner
        val payload = payload
        when (mode) {
            0 -> {
                val state = payload as CardStackState<Any?>
                val indexState = state.currentIndexState
                val scope = p1 as LazyLayoutMeasureScope
                val constraints = p2 as Constraints
                val itemProvider = (owner as KProperty0<LazyLayoutItemProvider>).get()
                val itemCount = itemProvider.itemCount
                // Reads the index without snapshot observation, so this measure pass does not
                // subscribe to the index it may rewrite here.
                var index2: Int = Snapshot.withoutReadObservation {
                    val index = indexState.intValue
                    // Re-finds the index by key only when the stored item count is at least the
                    // provider's count. Otherwise the stored index is used as is.
                    if (state.itemCountState.intValue >= itemProvider.itemCount) {
                        // Keep the current key selected when the items have moved
                        val keyToMatch = state.currentKey
                        // Example: if the stored key is now at index 4 instead of 2, getIndex
                        // returns 4 and the index moves there. If the key is missing, getIndex
                        // returns -1 and the old index is kept.
                        val newIndex =
                            if (keyToMatch == null || index < itemProvider.itemCount && keyToMatch == itemProvider.getKey(
                                    index)) {
                                index
                            } else {
                                val foundIndex = itemProvider.getIndex(keyToMatch)
                                if (foundIndex != -1) {
                                    foundIndex
                                } else {
                                    index
                                }
                            }
                        if (index != newIndex) {
                            indexState.intValue = newIndex
                        }
                        newIndex
                    } else {
                        index
                    }
                }
                val childConstraints = Constraints(
                    maxWidth = constraints.maxWidth,
                    maxHeight = constraints.maxHeight
                )
                // Clamps an index past the end, so index 5 with 3 items becomes 2. With zero items
                // nothing changes and the range below is empty.
                if (index2 >= itemCount && itemCount > 0) {
                    index2 = itemCount - 1
                }
                // The current card and the one behind it
                val visibleRange =
                    when {
                        // Example: index 2 of 5 items gives 2..3, while index 4 of 5 gives only 4.
                        index2 < itemCount - 1 -> index2..index2 + 1
                        index2 == itemCount - 1 -> index2..index2
                        else -> IntRange.EMPTY
                    }
                val destination =
                    ArrayList<Card<*>>()
                var position = 0
                for (i in visibleRange) {
                    val placeables = scope.measure(i, childConstraints)
                    val swiperState = state.swiperState
                    // Every visible card gets the same offset, rotation and scale from
                    // swiperState. Position 0 is the current card and position 1 is the one behind
                    // it.
                    destination.add(
                        Card(itemProvider.getKey(i),
                            position,
                            swiperState.offset.round(),
                            swiperState.rotation.floatValue,
                            swiperState.scale.floatValue,
                            placeables))
                    position++
                }
                state.constraints = constraints
                return scope.layout(constraints.maxWidth,
                    constraints.maxHeight,
                    placementBlock = NotificationsLayoutActions(destination,
                        itemCount,
                        1,
                        state))
            }

            else -> {
                val current = p1 as Offset
                // Example: a stored offset of (10, 0) and a current offset of (14, 0) give onFrame
                // a delta of (4, 0).
                val delta = current - Offset((payload as Ref.LongRef).element)
                (owner as FrameCallback).onFrame(delta)
                // Stored after onFrame, so the next frame's delta is measured from this frame's
                // offset.
                payload.element = current.packedValue
                return Unit
            }
        }
    }
}
