/*
 * Setter that stores each received Title in a nullable MutableState; it never writes null itself.
 */
package co.jaltavo.app.spinner

import androidx.compose.runtime.MutableState
import co.jaltavo.app.core.model.titles.Title

class TitleStateSetter(private val state: MutableState<Title?>) : (Title) -> Unit {
    override fun invoke(title: Title) {
        state.value = title
    }
}
