package co.jaltavo.app.core.ui.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import app.ui.clicks.ClickDispatcher
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.R
import com.google.android.material.button.MaterialButton

/**
 * Button that shows where a title stands in the user's queue. Setting a state does not call the
 * listener; the click handling calls [onQueueStateChanged] itself after a change.
 */
class QueueMediaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    /** A queue state and the reaction it applies, null where it applies none. */
    enum class QueueState(val reaction: Reaction?) {
        NONE(null),
        NOT_QUEUED(null),
        QUEUED(Reaction.QUEUE),
        WATCHED(null),
        UNWATCHED(null),
        REACTED(null),
        REMOVE(null),
        REMOVED(null);

        /** The state a tap switches to at once, null where the tap offers the menu. */
        val toggleState: QueueState? get() = if (this == NONE || this == NOT_QUEUED) QUEUED else null

        /** The entry of the button's menu that applies this state, null where none does. */
        val menuItemId: Int? get() = when (this) {
            QUEUED -> R.id.queue_menu_queue
            WATCHED -> R.id.queue_menu_watched
            NOT_QUEUED -> R.id.queue_menu_unqueue
            else -> null
        }
    }

    var queueState: QueueState? = null
        private set

    var onQueueStateChanged: ((QueueState) -> Unit)? = null

    /** True when the title offers more actions than queueing, false for a single action. */
    var hasManyActions: Boolean = false
        private set

    /** A single-action button unqueues a queued title on a tap instead of offering the menu. */
    val canUnqueue: Boolean get() = !hasManyActions

    init {
        setOnClickListener(ClickDispatcher(this, 0))
    }

    fun setQueueState(state: QueueState?) {
        queueState = state
        isSelected = state == QueueState.QUEUED || state == QueueState.WATCHED
    }

    fun setOnQueueStateChangeListener(listener: ((QueueState) -> Unit)?) {
        onQueueStateChanged = listener
    }

    fun setSingleAction(singleAction: Boolean) {
        hasManyActions = !singleAction
    }

    /** Shows the state that [reaction] puts the title in. */
    fun setReaction(reaction: Reaction?, hasManyActions: Boolean) {
        this.hasManyActions = hasManyActions
        setQueueState(stateForReaction(reaction))
    }

    /** Applies and reports the state of the menu entry picked; other items are not handled. */
    fun onMenuItemClicked(item: MenuItem): Boolean {
        val state = QueueState.entries.firstOrNull { it.menuItemId == item.itemId } ?: return false
        setQueueState(state)
        onQueueStateChanged?.invoke(state)
        return true
    }

    companion object {
        /** Rated or watching titles are watched, queued ones queued, a rejection is a reaction. */
        fun stateForReaction(reaction: Reaction?): QueueState = when (reaction) {
            Reaction.LOVE, Reaction.LIKE, Reaction.MEH, Reaction.DISLIKE, Reaction.LOVED_IT,
            Reaction.WATCHING -> QueueState.WATCHED
            Reaction.QUEUE, Reaction.QUEUED, Reaction.UP_NEXT, Reaction.WANT_TO_WATCH -> QueueState.QUEUED
            Reaction.NOT_INTERESTED, Reaction.NO_INTEREST -> QueueState.REACTED
            Reaction.UNRATED, null -> QueueState.NOT_QUEUED
        }
    }
}
