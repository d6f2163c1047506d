/*
 * Click handler that maps a fixed integer type to a Reaction and passes it to the ReactionsView's
 * reactionClickAction, doing nothing while that action is null.
 */
package co.jaltavo.app.core.ui.view

import android.view.View
import co.jaltavo.app.core.model.titles.Reaction

class ReactionClickListener2(private val reactionsView: ReactionsView, val type: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // Type 0 gives LIKE and 1 gives DISLIKE. Any other value, such as 2 or -1, gives LOVE.
        when (type) {
            0 -> {
                reactionsView.reactionClickAction?.invoke(Reaction.LIKE)
            }
            1 -> {
                reactionsView.reactionClickAction?.invoke(Reaction.DISLIKE)
            }
            else -> {
                reactionsView.reactionClickAction?.invoke(Reaction.LOVE)
            }
        }
    }
}
