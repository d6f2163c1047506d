package app.mentions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.appcompat.R

/**
 * Resolve the theme's primary color
 *
 * @return Resolved color
 */
@ColorInt
internal fun Context.resolveThemeColor(): Int {
    return TypedValue().apply {
        // Theme references are followed to the final value. If the attribute is missing, data
        // stays 0, which is a fully transparent color.
        theme.resolveAttribute(R.attr.colorPrimary, this, true)
    }.data
}
