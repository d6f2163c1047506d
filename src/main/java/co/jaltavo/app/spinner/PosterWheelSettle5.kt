/*
 * Ignores the scope and hands each settled value to onSettled with false as the flag.
 */
package co.jaltavo.app.spinner

import kotlinx.coroutines.CoroutineScope

internal class PosterWheelSettle5(
    private val onSettled: (Float, Boolean) -> Unit,
) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, value: Float) {
        onSettled(value, false)
    }
}
