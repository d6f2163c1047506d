/*
 * Displays a bump count in a text view that starts hidden. Each time bumpCount is set, the view
 * becomes visible and fully opaque, fades out over two seconds, and then hides again.
 */
package co.jaltavo.app.feature.main.ui.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.drawable.ContextDrawables
import co.jaltavo.app.R

class BumpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var bumpCount: Int? = null
    set(value) {
        field = value
        // A null count is formatted as the text "null", because toString is called on the nullable
        // Int.
        text = String.format(context.getString(R.string.profile_bumped_title), value.toString())
        visibility = View.VISIBLE
        alpha = 1.0f
        animate()
            .alpha(0.0f)
            .setDuration(2000.toLong())
            .withEndAction { visibility = View.GONE }
            .start()
    }

    init {
        visibility = View.GONE
        background = ContextDrawables.getDrawable(context, R.drawable.bg_button_squared_play)
    }

    companion object
}
