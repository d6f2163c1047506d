/*
 * Reusable setter that writes each received value into the wrapped MutableState.
 */
package co.jaltavo.app.spinner

import androidx.compose.runtime.MutableState

class StateSetterLambda<T>(
    private val state: MutableState<T>,
): (T) -> Unit {
    override fun invoke(value: T) {
        state.value = value
    }
}
