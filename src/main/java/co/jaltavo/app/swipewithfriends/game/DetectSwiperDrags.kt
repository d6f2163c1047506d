/*
 * Turns pointer drags into swipe work. Drag start, end and cancel each launch a coroutine in the
 * given scope to run the caller's block. End and cancel both lead to onDragStopped.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each drag event replaces offsetState with its own delta; it does not add it to earlier ones.
 * Then it launches mutateOffset with that delta.
 */
internal suspend fun PointerInputScope.detectSwiperDrags(
    scope: CoroutineScope,
    onDragStarted: suspend CoroutineScope.(Offset) -> Unit,
    onDragStopped: suspend CoroutineScope.() -> Unit,
    offsetState: MutableState<Offset>,
    mutatorMutex: SwipeMutator,
) = detectDragGestures(
    onDragStart = { offset -> scope.launch { invokeDragBlock(this, offset, onDragStarted) } },
    onDragEnd = { scope.launch { dragFinished(this, onDragStopped) } },
    onDragCancel = { scope.launch { dragCancelled(this, onDragStopped) } },
    onDrag = { _, dragAmount ->
        offsetState.value = dragAmount
        scope.launch { mutateOffset(mutatorMutex, dragAmount) }
    },
)
