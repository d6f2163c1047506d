/*
 * Shows three reaction toggles and a queue button. setReaction sets which toggle looks selected
 * and the queue button's text, icon, enabled and selected state. Toggle clicks go only to
 * reactionClickAction: like maps to LIKE, comment to DISLIKE and share to LOVE. A click does not
 * change the view's own state, so the caller must answer by calling setReaction.
 */
package co.jaltavo.app.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.bind
import app.ui.binding2.ReactionsBinding

class ReactionsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding = ReactionsBinding.inflate(LayoutInflater.from(context), this)

    var reactionClickAction: ((Reaction) -> Unit)? = null

    private val toggles: List<ImageButton>

    init {
        // toggles must be assigned before setReaction(null) runs, since setReaction reads it and
        // the val would still be unset at that point.
        toggles = listOf(binding.shareButton, binding.commentButton, binding.likeButton)

        // The starting state has no toggle selected and the queue button enabled, with the queue
        // text and plus icon.
        setReaction(null)

        binding.likeButton.bind { reactionClickAction?.invoke(Reaction.LIKE) }
        binding.commentButton.bind { reactionClickAction?.invoke(Reaction.DISLIKE) }
        binding.shareButton.bind { reactionClickAction?.invoke(Reaction.LOVE) }
    }

    fun setReaction(reaction: Reaction?) {
        when (reaction) {
            // Each of the three reactions selects only its toggle and disables the queue button,
            // which shows the go-to-my-list text with no icon, because 0 means no drawable.
            Reaction.LOVE -> {
                selectToggle(binding.shareButton)
                setQueueButtonState(R.string.qno_go_to_my_list, DEFAULT_VALUE, false, false)
            }
            Reaction.DISLIKE -> {
                selectToggle(binding.commentButton)
                setQueueButtonState(R.string.qno_go_to_my_list, DEFAULT_VALUE, false, false)
            }
            Reaction.LIKE -> {
                selectToggle(binding.likeButton)
                setQueueButtonState(R.string.qno_go_to_my_list, DEFAULT_VALUE, false, false)
            }
            // QUEUE clears every toggle and shows the queue button enabled and selected, with a
            // checkmark.
            Reaction.QUEUE -> {
                toggles.forEach { it.isSelected = false }
                setQueueButtonState(R.string.qno_queued, R.drawable.ic_checkmark, true, true)
            }
            else -> {
                toggles.forEach { it.isSelected = false }
                setQueueButtonState(R.string.qno_queue, R.drawable.ic_plus_thin_small, true, false)
            }
        }
    }

    private fun setQueueButtonState(@StringRes text: Int, @DrawableRes icon: Int,
                                    isEnabled: Boolean, isSelected: Boolean) {
        binding.countText.text = binding.countText.context.getString(text)
        // Only the start drawable is set; zeros clear the top, end and bottom drawables.
        binding.countText.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE)
        binding.countText.isEnabled = isEnabled
        binding.countText.isSelected = isSelected
    }

    /**
     * Queue clicks are kept apart from reactionClickAction and are delivered only to this
     * listener.
     */
    fun setQueueClickListener(listener: OnClickListener?) {
        binding.countText.setOnClickListener(listener)
    }

    private fun selectToggle(toggle: View) {
        // At most one toggle ends up selected. The two that don't match are always deselected.
        toggles.forEach {
            it.isSelected = it == toggle
        }
    }
}
