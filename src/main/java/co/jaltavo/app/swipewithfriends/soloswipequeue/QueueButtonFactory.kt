/*
 * Builds a QueueMediaButton for one title from a Context, seeding it with the title's current
 * reaction and promotion flag and wiring its state changes to a QueueStateChangeLambda.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue

import android.content.Context
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.buttons.QueueMediaButton

internal class QueueButtonFactory(
    val title: Title,
    val queueIds: MutableList<String>,
    val onStateChange: k6.p_2<Title, QueueMediaButton.QueueState, Unit>
) : k6.l_2<Context, QueueMediaButton> {

    override fun e(context: Context): QueueMediaButton {
        return QueueMediaButton(context, defStyleAttr = 2130969711).apply {
            setReaction(title.reaction, title.promotion != null)
            // The listener holds the same title and queueIds objects, so button changes are
            // applied to them directly.
            setOnQueueStateChangeListener(
                QueueStateChangeLambda(
                    title,
                    queueIds,
                    onStateChange
                )
            )
        }
    }
}
