/*
 * A vertical, centered LinearLayout that inflates an image-and-label layout into itself and sets
 * the label from a string resource.
 */
package co.jaltavo.app.core.ui.content

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import app.ui.binding2.ContentImageBinding

class MessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent attaches the inflated views straight to this layout.
     */
    private val binding: ContentImageBinding =
        ContentImageBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun setText(@StringRes textRes: Int) {
        binding.label.text = context.getString(textRes)
    }
}
