/*
 * Builds the queue button when its AndroidView is first created, using the title's reaction and
 * promotion and wiring the queue-state listener. Later reaction refreshes come from
 * QueueMediaButtonBinder.
 */
package co.jaltavo.app.spinner

import android.content.Context
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.buttons.QueueMediaButton

internal class QueueMediaButtonFactory(
    private val title: Title,
    private val onStateChange: (QueueMediaButton.QueueState) -> Unit
) : (Context) -> QueueMediaButton {
    override fun invoke(context: Context): QueueMediaButton {
        // Third argument is the default style attribute
        return QueueMediaButton(context, null, co.jaltavo.app.R.attr.queueMediaButtonStyle).apply {
            // The second argument is true only when the title has a promotion, while the binder
            // always passes false.
            setReaction(title.reaction, title.promotion != null)
            setOnQueueStateChangeListener(onStateChange)
        }
    }
}
