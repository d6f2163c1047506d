/*
 * Sets a 0-to-100 bar, a formatted percentage label and the label's weight from one value.
 */
package co.jaltavo.app.core.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.CommentsProgressBinding
import co.jaltavo.app.core.ui.R

/**
 * One reaction's share of the community's ratings: a bar and its percentage, in bold for the top
 * reaction.
 */
class CommunityCommentsProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CommentsProgressBinding.inflate(LayoutInflater.from(context), this)

    fun bindPercentage(percentage: Int, isTopReaction: Boolean) {
        // With max fixed at 100, the percentage is the fill directly: 37 fills 37 of 100.
        binding.progressBar.max = 100
        binding.progressBar.progress = percentage
        binding.primaryText.text = context.getString(R.string.kvid_reaction_percentage, percentage)
        // A null typeface with a style picks the default font, in bold or normal.
        binding.primaryText.setTypeface(null, if (isTopReaction) Typeface.BOLD else Typeface.NORMAL)
    }
}
