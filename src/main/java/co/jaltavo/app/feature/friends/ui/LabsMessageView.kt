/*
 * Inflates the labs message layout into this FrameLayout. Assigning message stores it and shows it
 * in the message text view, and null shows empty text.
 */
package co.jaltavo.app.feature.friends.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.LabsMessageContentBinding

class LabsMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val binding = LabsMessageContentBinding.inflate(LayoutInflater.from(context), this)

    var message: String? = null
        set(value) {
            field = value
            binding.messageText.text = value
        }
}
