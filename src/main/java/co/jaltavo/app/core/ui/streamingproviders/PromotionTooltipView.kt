/*
 * Shows a promotion tooltip with a fixed icon and an optional message whose last part is bold, and
 * opens a URL when the tooltip content is tapped. The message stays hidden from construction until
 * setPromotionText receives both strings. setupPromotionProviderClick attaches the click handler
 * on its own.
 */
package co.jaltavo.app.core.ui.streamingproviders

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.ViewClickBinder
import co.jaltavo.app.core.ui.extensions.loadResourceImage
import app.ui.binding2.PromotionTooltipBinding

class PromotionTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = PromotionTooltipBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.tooltipContent.iconImage.loadResourceImage(R.drawable.ic_plot_twist)

        binding.messageText.visibility = GONE
    }

    /**
     * The handler is bound even when url is null, and it then ignores taps.
     */
    fun setupPromotionProviderClick(url: String?) {
        ViewClickBinder.bind(binding.tooltipContent.root) {
            if (url != null) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    /**
     * When either argument is null, the message keeps its previous visibility and text.
     */
    fun setPromotionText(text: String?, boldText: String?) {
        if (text != null && boldText != null) {
            binding.messageText.visibility = VISIBLE
            // The text without boldText is shown unstyled, boldText follows it in bold.
            val mainText = text.replace(boldText, "")
            binding.messageText.text = SpannableStringBuilder().apply {
                append(mainText)
                append(boldText)
                // The bold span covers only boldText, appended after mainText.
                setSpan(StyleSpan(Typeface.BOLD), mainText.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
