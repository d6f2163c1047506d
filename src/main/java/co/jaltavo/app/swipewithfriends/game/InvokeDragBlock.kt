/*
 * Runs the block with the given scope as receiver and passes the drag's start offset through
 * unchanged.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

internal suspend fun invokeDragBlock(
    scope: CoroutineScope,
    offset: Offset,
    block: suspend CoroutineScope.(Offset) -> Unit,
) = scope.block(offset)
