/*
 * A ConstraintLayout that inflates the promotion banner layout and holds the promotion content
 * that its Epoxy model reads while binding. One listener serves both the banner and its action
 * button.
 */
package co.jaltavo.app.feature.main.ui.titlepreview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TitlePreviewActionsBinding
import co.jaltavo.app.core.model.remoteconfig.Content

class TitlePreviewPromotionBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    val binding = TitlePreviewActionsBinding.inflate(LayoutInflater.from(context), this)

    lateinit var promotionContent: Content

    /**
     * The same listener is put on the root and the action button, so a tap on either runs it;
     * passing null clears both.
     */
    fun setOnBannerClickListener(listener: OnClickListener?) {
        binding.root.setOnClickListener(listener)
        binding.actionButton.setOnClickListener(listener)
    }
}
