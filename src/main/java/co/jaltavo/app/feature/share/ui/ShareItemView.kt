/*
 * A custom row that inflates its icon-and-label layout into itself and arranges it horizontally
 * with a selectable background. It then fills the label and icon from the ShareItemView styleable
 * attributes set in XML.
 */
package co.jaltavo.app.feature.share.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import co.jaltavo.app.feature.share.R
import co.jaltavo.app.feature.share.databinding.ShareItemBinding

class ShareItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        val binding = ShareItemBinding.inflate(LayoutInflater.from(context), this)

        background = ContextCompat.getDrawable(context, R.drawable.selectable_socialitem_background)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ShareItemView, defStyleAttr, 0)
        // Styleable index 1 holds the label, index 0 the icon
        binding.labelText.text = styledAttrs.getString(1)
        binding.iconImage.setImageDrawable(styledAttrs.getDrawable(0))
        // The TypedArray is fully read before it is recycled. A missing attribute gives an empty
        // label or no icon.
        styledAttrs.recycle()
    }
}
