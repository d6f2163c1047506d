/*
 * Handles three kinds of click from the results screen, picked by kind. Kinds 0 and 1 treat
 * listener as the ResultsViewModel: kind 0 fires its event, and kind 1 posts a navigation to the
 * pending action. Any other kind treats listener as a TitleResultView and p1 as the queue state
 * chosen on its button.
 */
package co.jaltavo.app.feature.copypaste.ui.results

import androidx.navigation.ActionOnlyNavDirections
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.feature.copypaste.R

class ResultsClickHandler(
    private val listener: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val bulkListener = listener as ResultsViewModel
                bulkListener.event.call()
            }
            1 -> {
                val bulkListener = listener as ResultsViewModel
                bulkListener.pendingEvent.setLiveDataValue(
                    ActionOnlyNavDirections(R.id.pending_action)
                )
            }
            else -> {
                val queueState = p1 as QueueMediaButton.QueueState
                val view = listener as TitleResultView
                // REMOVE marks the override as removed and reports a null reaction with true.
                // Other states set their reaction and clear remove. A state with no reaction
                // changes nothing.
                if (queueState == QueueMediaButton.QueueState.REMOVE) {
                    view.override = view.override.copy(remove = true)
                    view.onReactionChangeListener?.invoke(null, true)
                } else {
                    val reaction = queueState.reaction
                    if (reaction != null) {
                        view.override = view.override.copy(action = reaction, remove = null)
                        view.onReactionChangeListener?.invoke(reaction, false)
                    }
                }
            }
        }
    }
}
