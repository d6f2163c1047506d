package thanks

import co.jaltavo.app.core.model.titles.Reaction

/**
 * The queue reactions: a title queued with one of them can be credited to the friends it came
 * from (QueuedThanksToDialog).
 */
object ThanksReactions {
    val reactions: Set<Reaction> = setOf(Reaction.QUEUE, Reaction.QUEUED, Reaction.WANT_TO_WATCH, Reaction.UP_NEXT)
}
