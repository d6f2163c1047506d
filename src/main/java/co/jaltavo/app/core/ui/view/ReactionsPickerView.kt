/*
 * Provides a single-choice reaction picker over MaterialButtons, each paired with a Reaction by
 * ReactionButtonsProvider. The selected property is the one place that checks and unchecks buttons
 * and tracks selectedButton, and it notifies onChangeListener whether anything is now selected.
 * Each button's ReactionClickListener is attached in init, which also triggers the lazy buttons
 * list after binding already exists.
 */
package co.jaltavo.app.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.jaltavo.app.core.model.titles.Reaction
import com.google.android.material.button.MaterialButton
import app.ui.binding2.ReactionsPickerBinding

class ReactionsPickerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private companion object {
        const val DEFAULT_VALUE = 0
    }

    internal val binding = ReactionsPickerBinding.inflate(LayoutInflater.from(context), this)

    private val buttons: Collection<ReactionButton> by lazy {
        ReactionButtonsProvider(this).invoke()
    }

    var onChangeListener: OnChangeListener? = null

    var selected: Reaction?
        get() {
            // Returns the reaction of the tracked button, or null when none is selected.
            return selectedButton?.reaction
        }
        set(value) {
            // QUEUE unchecks every button, not only the tracked one.
            if (value == Reaction.QUEUE) {
                selectedButton = null
                buttons.forEach { it.button.isChecked = false }
            }
            // Choosing nothing or the already selected reaction clears the selection
            else if (value == null || value == selectedButton?.reaction) {
                selectedButton?.button?.isChecked = false
                selectedButton = null
            } else {
                // A value that matches no button leaves selectedButton null with all buttons
                // unchecked.
                selectedButton = null
                buttons.forEach {
                    val selected = it.reaction == value
                    if (selected) selectedButton = it

                    it.button.isChecked = selected
                }
            }
            // The listener fires on every assignment, even when nothing changed. For example,
            // setting null with nothing selected still calls onSelectionChanged(false).
            onChangeListener?.onSelectionChanged(selectedButton != null)
        }

    private var selectedButton: ReactionButton? = null

    init {
        buttons.forEach {
            it.button.setOnClickListener(ReactionClickListener(this, it))
        }
    }

    interface OnChangeListener {

        fun onSelectionChanged(selected: Boolean)
    }

    data class ReactionButton(val reaction: Reaction, val button: MaterialButton)
}
