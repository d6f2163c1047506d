/*
 * Maps a stored reaction key back to its popup reaction, and transform only delegates to fromKey.
 */
package app.feed.mapping

import app.util2.Transformer
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup

object ReactionKeyParser : Transformer<String, PostReactionsPopup.Reactions> {

    /**
     * Matching is exact and case-sensitive. Any other string, such as a lowercase key, falls to
     * THINK, the same result "THINKING" gives.
     */
    fun fromKey(input: String): PostReactionsPopup.Reactions = when (input) {
        "YAWNING" -> PostReactionsPopup.Reactions.YAWN
        "JOY" -> PostReactionsPopup.Reactions.LAUGH_TEARS
        "EYES" -> PostReactionsPopup.Reactions.EYES
        "FIRE" -> PostReactionsPopup.Reactions.FIRE
        "ANGRY" -> PostReactionsPopup.Reactions.POOP
        "CRYING" -> PostReactionsPopup.Reactions.CRY_A_LOT
        "THINKING" -> PostReactionsPopup.Reactions.THINK
        else -> PostReactionsPopup.Reactions.THINK
    }

    override fun transform(input: String): PostReactionsPopup.Reactions = fromKey(input)
}
