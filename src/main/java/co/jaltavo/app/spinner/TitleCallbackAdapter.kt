/*
 * Forwards each Title passed to invoke, unchanged, to the wrapped callback.
 */
package co.jaltavo.app.spinner

import co.jaltavo.app.core.model.titles.Title

internal class TitleCallbackAdapter(
    val callback: (Title) -> Unit,
) : Function1<Title, Unit> {
    override fun invoke(title: Title) {
        callback(title)
    }
}
