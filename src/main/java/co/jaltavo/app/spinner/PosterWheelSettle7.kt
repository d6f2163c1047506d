/*
 * Drops the coroutine scope and forwards each value to onSettled, always with false as the flag.
 */
package co.jaltavo.app.spinner

import kotlinx.coroutines.CoroutineScope

internal class PosterWheelSettle7(
    private val onSettled: (Float, Boolean) -> Unit,
) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, value: Float) {
        onSettled(value, false)
    }
}
