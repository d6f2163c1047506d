/*
 * Serves as the update callback for the queue button's AndroidView. It reapplies the reaction,
 * preferring the passed-in reaction and falling back to the title's own when that is null.
 */
package co.jaltavo.app.spinner

import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.buttons.QueueMediaButton

internal class QueueMediaButtonBinder(
    private val reaction: Reaction?,
    private val title: Title
) : (QueueMediaButton) -> Unit {
    override fun invoke(view: QueueMediaButton) {
        view.setReaction(
            reaction ?: title.reaction,
            false,
        )
    }
}
