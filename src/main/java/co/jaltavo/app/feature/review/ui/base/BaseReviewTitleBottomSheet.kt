/*
 * Shows a bottom sheet for reviewing one title, filling the poster, title, reaction picker,
 * spoiler switch and review text from the subclass's viewParams when the view is created. The
 * confirm button is enabled while a reaction is selected or the text is non-empty, and the text
 * listener and the picker listener each recompute this. Confirm passes the queue state, reaction,
 * spoiler flag and text to the subclass's submitReview, and cancel calls navigateBack, which
 * subclasses may override.
 */
package co.jaltavo.app.feature.review.ui.base

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.HighlightedText
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.core.ui.extensions.hideKeyboard
import co.jaltavo.app.core.ui.extensions.loadRoundedImage
import co.jaltavo.app.core.ui.extensions.showKeyboard
import co.jaltavo.app.core.ui.onClick
import co.jaltavo.app.core.ui.view.ReactionsPickerView
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.filter.ui.BottomSheetExpander
import co.jaltavo.app.feature.review.R
import co.jaltavo.app.feature.review.databinding.BottomSheetReviewTitleBinding

abstract class BaseReviewTitleBottomSheet<T> : BaseFragment(R.layout.bottom_sheet_review_title) {
    /**
     * Read during onViewCreated, and a subclass may implement it as a getter that builds a new
     * instance on each access.
     */
    abstract val viewParams: ViewParams

    val binding by viewBinding(BottomSheetReviewTitleBinding::bind)
    val lazyParams = lazy { resources.getInteger(R.integer.review_max_length) }

    abstract fun submitReview(state: QueueMediaButton.QueueState?, reaction: Reaction?, spoilers: Boolean, reviewText: String)
    open fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).also {
        it.setOnShowListener(BottomSheetExpander(0))
    }

    /**
     * Hides the keyboard that onViewCreated opened before the sheet goes away.
     */
    override fun dismiss() {
        activity?.hideKeyboard(null)
        super.dismiss()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            imagePoster.loadRoundedImage(viewParams.imageUrl)
            title.text = viewParams.title

            // The queue button is set to WATCHED and disabled, so the user cannot change the state
            // that confirm passes to submitReview.
            queueButton.setQueueState(QueueMediaButton.QueueState.WATCHED)
            queueButton.isEnabled = false

            reactionsPicker.selected = viewParams.reaction

            // A null spoiler flag counts as no spoilers, and going through updateSpoilers keeps
            // the label in step with the switch.
            updateSpoilers(viewParams.spoilers ?: false)

            reviewInput.setText(viewParams.commentText)
            // This runs after setText but before the text listener is attached, so only the
            // reaction decides the starting state.
            confirm.isEnabled = viewParams.reaction != null

            reviewInput.requestFocus()
            activity?.showKeyboard()

            // For example, with no reaction, typing "a" enables confirm and clearing the field
            // disables it again.
            reviewInput.addTextChangedListener { text ->
                confirm.isEnabled = reactionsPicker.selected != null || text?.isNotEmpty() ?: false
            }

            reactionsPicker.onChangeListener = object : ReactionsPickerView.OnChangeListener {
                override fun onSelectionChanged(selected: Boolean) {
                    // Uses the new selection passed in, plus the current text, so either one alone
                    // is enough to enable confirm.
                    confirm.isEnabled = selected || reviewInput.text?.isNotEmpty() ?: false
                }
            }

            spoilers.setOnCheckedChangeListener { _, isChecked ->
                updateSpoilers(isChecked)
            }

            // An empty field is passed as an empty string, never as null.
            confirm.onClick {
                submitReview(
                    queueButton.queueState,
                    reactionsPicker.selected,
                    spoilers.isChecked,
                    reviewInput.text.toString(),
                )
            }

            cancel.onClick {
                navigateBack()
            }
        }
    }

    /**
     * Sets the switch itself as well as its label, so a call from code leaves both in agreement,
     * and the chosen spoiler phrase is highlighted inside the full sentence.
     */
    fun updateSpoilers(isChecked: Boolean) {
        val containsSpoilerText = if (isChecked) getString(R.string.contains_spoilers) else getString(R.string.no_spoilers)

        with(binding.spoilers) {
            this.isChecked = isChecked
            text = HighlightedText(
                requireContext(),
                requireContext().getString(R.string.mark_this_film_as, containsSpoilerText),
                containsSpoilerText,
            )
        }
    }

    data class ViewParams(
        val title: String?,
        val imageUrl: String?,
        val reaction: Reaction?,
        val spoilers: Boolean?,
        val commentText: String?,
    )
}
