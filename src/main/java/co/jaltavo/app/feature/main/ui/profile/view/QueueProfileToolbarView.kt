/*
 * A profile toolbar whose setters push each value straight into the inflated layout: the handle
 * into the title, the name into the subtitle, and the back listener onto the toolbar button. That
 * button is shown only while isVisitingProfile is true.
 */
package co.jaltavo.app.feature.main.ui.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.ProfileToolbarBinding

class QueueProfileToolbarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    companion object {
        private const val DEFAULT_ID = 0
    }

    /**
     * Passing this as the parent attaches the inflated layout to this view.
     */
    private val binding = ProfileToolbarBinding.inflate(LayoutInflater.from(context), this)

    var isVisitingProfile: Boolean = false
        set(value) {
            field = value
            binding.toolbarButton.isVisible = value
        }

    var userHandle: String? = null
        set(value) {
            field = value
            binding.toolbarTitleText.text = field
        }

    var name: String? = null
        set(value) {
            field = value
            binding.subtitleText.text = field
        }

    var backClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            // The lambda captures the listener passed in. Assigning null still leaves a click
            // listener on the button, and that listener does nothing.
            binding.toolbarButton.setOnClickListener { value?.invoke() }
        }
}
