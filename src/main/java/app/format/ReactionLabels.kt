package app.format

import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.R

object ReactionLabels {
    fun Reaction.reactionLabelRes(): Int {
        // No else branch, so each new Reaction value needs a label here to compile; the API's
        // other names share the label of the reaction they stand for.
        return when (this) {
            Reaction.LIKE -> R.string.reaction_like
            Reaction.DISLIKE, Reaction.NOT_INTERESTED, Reaction.NO_INTEREST -> R.string.reaction_dislike
            Reaction.LOVE, Reaction.LOVED_IT -> R.string.reaction_love
            Reaction.QUEUE, Reaction.QUEUED, Reaction.WANT_TO_WATCH, Reaction.UNRATED -> R.string.reaction_queue
            Reaction.MEH -> R.string.reaction_meh
            Reaction.UP_NEXT -> R.string.reaction_up_next
            Reaction.WATCHING -> R.string.reaction_watching
        }
    }
}
