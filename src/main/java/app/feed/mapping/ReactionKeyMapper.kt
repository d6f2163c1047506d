/*
 * Gives the string key for each popup reaction. For these seven values it is the exact inverse of
 * ReactionKeyParser.
 */
package app.feed.mapping

import app.util2.Transformer
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup

object ReactionKeyMapper : Transformer<PostReactionsPopup.Reactions, String> {

    fun toKey(input: PostReactionsPopup.Reactions): String = when (input) {
        PostReactionsPopup.Reactions.FIRE -> "FIRE"
        // Several keys differ from the enum names, such as LAUGH_TEARS to JOY and POOP to ANGRY,
        // so a key cannot be built from the enum name.
        PostReactionsPopup.Reactions.LAUGH_TEARS -> "JOY"
        PostReactionsPopup.Reactions.EYES -> "EYES"
        PostReactionsPopup.Reactions.CRY_A_LOT -> "CRYING"
        PostReactionsPopup.Reactions.THINK -> "THINKING"
        PostReactionsPopup.Reactions.YAWN -> "YAWNING"
        PostReactionsPopup.Reactions.POOP -> "ANGRY"
    }

    override fun transform(input: PostReactionsPopup.Reactions): String = toKey(input)
}
