/*
 * Runs the stop block with the scope passed in as its receiver.
 */
package co.jaltavo.app.swipewithfriends.game

import kotlinx.coroutines.CoroutineScope

internal suspend fun dragCancelled(
    scope: CoroutineScope,
    onDragCancelled: suspend CoroutineScope.() -> Unit,
) = scope.onDragCancelled()
