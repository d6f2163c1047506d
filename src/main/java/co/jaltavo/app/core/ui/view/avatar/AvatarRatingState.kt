package co.jaltavo.app.core.ui.view.avatar

import co.jaltavo.app.core.ui.R

/** A user's rating of a title as drawn over their avatar; LIKE and DISLIKE draw in the user's skin tone. */
enum class AvatarRatingState(val iconRes: Int) {
    QUEUE(R.drawable.ic_reaction_queue),
    WATCHING(R.drawable.ic_reaction_watching),
    MEH(R.drawable.ic_reaction_meh),
    LOVE(R.drawable.ic_reaction_love),
    LIKE(R.drawable.ic_reaction_like),
    DISLIKE(R.drawable.ic_reaction_dislike),
}
