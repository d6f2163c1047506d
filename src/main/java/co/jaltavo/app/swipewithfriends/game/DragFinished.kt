/*
 * Calls the finish block with the given scope as its receiver.
 */
package co.jaltavo.app.swipewithfriends.game

import kotlinx.coroutines.CoroutineScope

internal suspend fun dragFinished(
    scope: CoroutineScope,
    onDragFinished: suspend CoroutineScope.() -> Unit,
) = scope.onDragFinished()
