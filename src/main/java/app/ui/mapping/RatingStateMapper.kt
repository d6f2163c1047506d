/*
 * Maps the rating button's five states onto reactions. UNRATED gives null, and the other four map
 * by name. toReaction forwards to transform so the updates screen can call it by that name.
 */
package app.ui.mapping

import app.util2.Transformer
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.buttons.QueueRatingButton

object RatingStateMapper : Transformer<QueueRatingButton.RatingState, Reaction?> {
    /**
     * The when is an exhaustive expression over the enum, so adding a button state without a
     * branch here stops compilation.
     */
    override fun transform(input: QueueRatingButton.RatingState): Reaction? =
        when (input) {
            QueueRatingButton.RatingState.UNRATED -> null
            QueueRatingButton.RatingState.DISLIKE -> Reaction.DISLIKE
            QueueRatingButton.RatingState.MEH -> Reaction.MEH
            QueueRatingButton.RatingState.LIKE -> Reaction.LIKE
            QueueRatingButton.RatingState.LOVE -> Reaction.LOVE
        }

    /** The updates screen's name for [transform]. */
    fun toReaction(input: QueueRatingButton.RatingState): Reaction? = transform(input)
}
