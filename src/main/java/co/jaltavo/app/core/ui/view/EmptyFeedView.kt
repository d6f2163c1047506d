/*
 * Shows an empty-feed message as a centred vertical column, with a title, a description and an
 * optional button. The button stays hidden until setButtonText is called.
 */
package co.jaltavo.app.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.ui.binding2.EmptyFeedBinding

class EmptyFeedView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate adds the layout's views straight into this LinearLayout, so the
     * gravity and orientation set below apply to them.
     */
    private val binding = EmptyFeedBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER
        orientation = VERTICAL
    }

    fun setDescription(text: CharSequence) {
        binding.message.text = text
    }

    fun setTitle(text: CharSequence) {
        binding.title.text = text
    }

    /**
     * Setting any text also reveals the button, and nothing in this class hides it again.
     */
    fun setButtonText(text: CharSequence) {
        binding.button.isVisible = true
        binding.button.text = text
    }

    fun setOnBtnClickListener(listener: OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }
}
