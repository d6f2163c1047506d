/*
 * Each of the four states carries the titleId it concerns.
 */
package app.thanks

import co.jaltavo.app.core.model.titles.Reaction

sealed class TitleState(val titleId: String) {
    class Idle(titleId: String) : TitleState(titleId)
    class ReactionSet(titleId: String, val reaction: Reaction?) : TitleState(titleId)
    /**
     * previousReaction is a plain parameter, so it is not stored.
     */
    class ReactionChanged(titleId: String, val reaction: Reaction?, previousReaction: Reaction?) : TitleState(titleId)
    class Failure(titleId: String, throwable: Throwable) : TitleState(titleId)
}
