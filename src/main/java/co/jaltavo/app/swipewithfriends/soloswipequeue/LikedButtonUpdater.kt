/*
 * Update callback that marks a queue button as liked only when the title's id is in likedIds,
 * passing whether the title has a promotion; otherwise the button is left unchanged.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue

import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.buttons.QueueMediaButton

internal class LikedButtonUpdater(
    val likedIds: List<String>,
    val title: Title
) : k6.l_2<QueueMediaButton, Unit> {

    override fun e(button: QueueMediaButton) {
        if (likedIds.contains(title.id)) {
            button.setReaction(Reaction.LIKE, title.promotion != null)
        }
    }
}
