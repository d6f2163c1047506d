package co.jaltavo.app.core.ui.postreactionpopup

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import co.jaltavo.app.core.ui.R

/**
 * A row of the emoji reactions to a post. Picking one reports it to [onReactionSelected] and
 * closes the popup. Built with a context the row exists at once (to be measured before showing);
 * built without one it is made from the anchor's context when shown.
 */
class PostReactionsPopup(
    context: Context? = null,
    private val anchorView: View? = null,
    var onReactionSelected: ((Reactions) -> Unit)? = null,
) : PopupWindow(null, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true) {

    init {
        context?.let { contentView = createReactionsRow(it) }
        isOutsideTouchable = true
    }

    /** Shows the popup below the anchor given at construction. */
    fun show() {
        show(requireNotNull(anchorView) { "PostReactionsPopup has no anchor view" })
    }

    fun show(anchor: View) {
        if (contentView == null) contentView = createReactionsRow(anchor.context)
        showAsDropDown(anchor)
    }

    private fun createReactionsRow(context: Context): View = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        Reactions.entries.forEach { reaction ->
            addView(TextView(context).apply {
                text = reaction.emoji
                textSize = EMOJI_TEXT_SIZE_SP
                contentDescription = reaction.name
                setOnClickListener {
                    onReactionSelected?.invoke(reaction)
                    dismiss()
                }
            })
        }
    }

    enum class Reactions(val emoji: String, val reactionIconResource: Int) {
        FIRE("\uD83D\uDD25", R.drawable.ic_post_reaction_fire),
        LAUGH_TEARS("\uD83D\uDE02", R.drawable.ic_post_reaction_laugh_tears),
        EYES("\uD83D\uDC40", R.drawable.ic_post_reaction_eyes),
        CRY_A_LOT("\uD83D\uDE2D", R.drawable.ic_post_reaction_cry_a_lot),
        THINK("\uD83E\uDD14", R.drawable.ic_post_reaction_think),
        YAWN("\uD83E\uDD71", R.drawable.ic_post_reaction_yawn),
        POOP("\uD83D\uDCA9", R.drawable.ic_post_reaction_poop),
    }

    private companion object {
        const val EMOJI_TEXT_SIZE_SP = 28f
    }
}
