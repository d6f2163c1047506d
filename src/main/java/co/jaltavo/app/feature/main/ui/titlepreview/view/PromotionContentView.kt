/*
 * A ConstraintLayout that inflates the title-preview text layout into itself, holds promotion
 * content set by callers, and forwards a disclaimer click listener to the inflated root.
 */
package co.jaltavo.app.feature.main.ui.titlepreview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.jaltavo.app.core.model.remoteconfig.Content
import app.ui.binding.TitlePreviewTextBinding

class PromotionContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    val binding = TitlePreviewTextBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var promotionContent: Content

    /**
     * Passing null removes any listener set earlier.
     */
    fun setOnDisclaimerClickListener(listener: OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }
}
