package reactions

import co.jaltavo.app.core.model.titles.Reaction

/** The ratings a review can go with (an imported title's row enables its review button for these). */
val reviewableReactions = setOf(Reaction.LOVE, Reaction.LIKE, Reaction.MEH, Reaction.DISLIKE)
