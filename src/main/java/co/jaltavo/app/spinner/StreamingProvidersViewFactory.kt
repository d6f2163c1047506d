/*
 * Creates the streaming providers view once, attaching an event reporter for the title before
 * handing it the title's provider list. ResultTitle gives this view no update callback.
 */
package co.jaltavo.app.spinner

import android.content.Context
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.streamingproviders.StreamingProvidersView

internal class StreamingProvidersViewFactory(
    private val title: Title
) : (Context) -> StreamingProvidersView {
    override fun invoke(context: Context): StreamingProvidersView {
        return StreamingProvidersView(context).apply {
            setEventReporter(StreamingProviderEventReporter(title, false))
            setStreamProviders(title.streamingProviders)
        }
    }
}
