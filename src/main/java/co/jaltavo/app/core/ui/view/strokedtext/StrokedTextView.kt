package co.jaltavo.app.core.ui.view.strokedtext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.StrokedTextBinding

/**
 * A FrameLayout that displays text with a stroked (outlined) border
 * by setting the same text on both text views of its inflated layout.
 */
class StrokedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = StrokedTextBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both child views get the identical text so the bordered copy and the plain label keep the
     * same width and overlap letter for letter.
     */
    fun setText(text: CharSequence) {
        val s = text.padEnd(0, ' ')
        val padded = s.padEnd(text.length, ' ')
        binding.label.text = padded
        binding.borderedText.text = padded
    }
}
