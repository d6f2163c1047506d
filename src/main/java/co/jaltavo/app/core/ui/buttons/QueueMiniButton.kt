package co.jaltavo.app.core.ui.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import app.ui.clicks.ClickDispatcher
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.R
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
        REMOVED(null);

        /** The entry of the button's menu that applies this state, null where none does. */
        val menuItemId: Int? get() = when (this) {
            QUEUED -> R.id.queue_menu_queue
            WATCHED -> R.id.queue_menu_watched
            REMOVED -> R.id.queue_menu_remove
            else -> null
        }
    }

    var queueState: QueueState? = null
        private set

    var listener: ((QueueState) -> Unit)? = null

    var singleAction: Boolean = false
        private set

    init {
        setOnClickListener(ClickDispatcher(this, 1))
    }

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

    /** Applies and reports the state of the menu entry picked; other items are not handled. */
    fun onMenuItemClicked(item: MenuItem): Boolean {
        val state = QueueState.entries.firstOrNull { it.menuItemId == item.itemId } ?: return false
        queueState = state
        isSelected = state == QueueState.QUEUED || state == QueueState.WATCHED
        listener?.invoke(state)
        return true
    }
}
