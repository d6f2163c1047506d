/*
 * Handles a button state change by copying the new reaction onto the title, dropping the title id
 * from queueIds on REMOVED, then forwarding both to onStateChange.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue

import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.buttons.QueueMediaButton

internal class QueueStateChangeLambda(
    val title: Title,
    val queueIds: MutableList<String>,
    val onStateChange: k6.p_2<Title, QueueMediaButton.QueueState, Unit>
) : k6.l_2<QueueMediaButton.QueueState, Unit> {

    override fun e(state: QueueMediaButton.QueueState) {
        title.reaction = state.reaction

        if (state == QueueMediaButton.QueueState.REMOVED) {
            queueIds.remove(title.id)
        }

        // Runs last, so the callback sees the updated title and list.
        onStateChange.n(title, state)
    }
}
