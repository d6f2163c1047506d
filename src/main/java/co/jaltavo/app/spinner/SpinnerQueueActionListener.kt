/*
 * Handles a queue media button tap: WATCHED sends a reaction direction through the host context,
 * and any other state goes to the view model's lazy state with the title's id, previous reaction
 * and user name.
 */
package co.jaltavo.app.spinner

import co.jaltavo.app.core.model.titles.Title
import app.navigation.Direction
import co.jaltavo.app.core.navigation.ToFlowNavigatable
import co.jaltavo.app.core.ui.buttons.QueueMediaButton

internal class SpinnerQueueActionListener(private val frag: SpinnerFragment) {

    val listener: (Title, QueueMediaButton.QueueState) -> Unit = { title, queueState ->
        frag.apply {
            if (queueState == QueueMediaButton.QueueState.WATCHED) {
                (requireContext() as ToFlowNavigatable).eventSink(
                    Direction.ReactionDirection(title, null, queueState.reaction, null, null)
                )
            } else {
                viewModel.lazyState.value.applyMediaButtonClick(
                    id = title.id,
                    prevReaction = title.reaction,
                    queueState = queueState,
                    userName = viewModel.userName,
                )
            }
        }
    }
}
