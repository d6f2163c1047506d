package actions

import co.jaltavo.app.core.common.events.ActionState

/**
 * One state change of the action actionId, with the content the UI should show for it.
 */
data class ActionUpdate<T>(
    val actionId: String,
    val content: T,
    val actionState: ActionState,
)
