package app.format

import co.jaltavo.app.core.model.titles.Reaction

object ReactionLabels {
    fun Reaction.reactionLabelRes(): Int {
        // No else branch, so each new Reaction value needs a label here to compile.
        return when (this) {
            Reaction.LIKE -> R.string.reaction_like
            Reaction.DISLIKE -> R.string.reaction_dislike
            Reaction.LOVE -> R.string.reaction_love
            Reaction.QUEUE -> R.string.reaction_queue
            Reaction.MEH -> R.string.reaction_meh
            Reaction.UP_NEXT -> R.string.reaction_up_next
            Reaction.WATCHING -> R.string.reaction_watching
        }
    }
}
