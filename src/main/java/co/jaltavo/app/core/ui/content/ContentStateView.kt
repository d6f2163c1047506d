/*
 * A vertical, centered LinearLayout that inflates a content card into itself and shows a title, an
 * optional subtitle and either a progress indicator or an icon.
 */
package co.jaltavo.app.core.ui.content

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.binding2.ContentCardBinding

class ContentStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent attaches the card's views directly to this layout.
     */
    private val binding: ContentCardBinding =
        ContentCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun setText(@StringRes textRes: Int) {
        binding.title.text = context.getString(textRes)
    }

    fun setSubtitle(@StringRes textRes: Int?) {
        // A null resource leaves the current subtitle unchanged.
        textRes?.let { binding.subtitle.text = context.getString(it) }
    }

    fun setIcon(@DrawableRes iconRes: Int?) {
        // A null icon keeps the progress indicator showing; a non-null one hides it and puts the
        // drawable in the poster view.
        iconRes?.let {
            binding.progress.visibility = View.GONE
            binding.poster.setImageResource(it)
        }
    }
}
