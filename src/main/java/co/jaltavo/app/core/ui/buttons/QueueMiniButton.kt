package co.jaltavo.app.core.ui.buttons

import android.content.Context
import android.util.AttributeSet
import co.jaltavo.app.core.model.titles.Reaction
import com.google.android.material.button.MaterialButton

/**
 * Small queue button on title cards. Setting a state does not call [listener]; the click handling
 * calls it after a change.
 */
class QueueMiniButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    /** A queue state and the reaction it applies, null where it applies none. */
    enum class QueueState(val reaction: Reaction?) {
        NONE(null),
        QUEUED(Reaction.QUEUE),
        WATCHED(null),
        REACTED(null),
        REMOVED(null)
    }

    var queueState: QueueState? = null
        private set

    var listener: ((QueueState) -> Unit)? = null

    var singleAction: Boolean = false
        private set

    fun setOnQueueStateChangeListener(listener: ((QueueState) -> Unit)?) {
        this.listener = listener
    }

    fun setSingleAction(singleAction: Boolean) {
        this.singleAction = singleAction
    }

    /** Shows the state that [reaction] puts the title in, the same rule as [QueueMediaButton]. */
    fun setQueueStateFromReaction(reaction: Reaction?) {
        queueState = when (QueueMediaButton.stateForReaction(reaction)) {
            QueueMediaButton.QueueState.WATCHED -> QueueState.WATCHED
            QueueMediaButton.QueueState.QUEUED -> QueueState.QUEUED
            QueueMediaButton.QueueState.REACTED -> QueueState.REACTED
            else -> QueueState.NONE
        }
        isSelected = queueState == QueueState.QUEUED || queueState == QueueState.WATCHED
    }
}
