/*
 * Shows an integer rating as text in a centred rounded square. The background tint and text colour
 * come from theme attributes picked by the rating's band.
 */
package co.jaltavo.app.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.extensions.themeAttributeData
import co.jaltavo.app.core.ui.extensions.themeAttributeResourceId

class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private companion object {

        /**
         * Bands are: 61 and above is high, 40 to 60 is mid, and anything below 40, including
         * negatives, is low.
         */
        const val RATING_MID = 40

        const val RATING_HIGH = 61
    }

    init {
        setBackgroundResource(R.drawable.rounded_square)
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.qno_milk))
        // The layout preview in edit mode shows the high-band styling.
        if (isInEditMode) setRating(RATING_HIGH)
    }

    fun setRating(rating: Int) {
        // Examples: 61 gives high, 60 and 40 give mid, and 39 gives low. The same thresholds pick
        // the matching text attribute.
        val backgroundAttr = if (rating >= RATING_HIGH) R.attr.rating_high
        else if (rating >= RATING_MID) R.attr.rating_mid
        else R.attr.rating_low
        val textColorAttr = if (rating >= RATING_HIGH) R.attr.text_rating_high
        else if (rating >= RATING_MID) R.attr.text_rating_mid
        else R.attr.text_rating_low
        // The background attribute resolves to a colour resource id for a ColorStateList, while
        // the text attribute's data is used directly as a colour int.
        backgroundTintList = ContextCompat.getColorStateList(
            context,
            context.themeAttributeResourceId(
                backgroundAttr
            )
        )
        setTextColor(context.themeAttributeData(textColorAttr))
        text = rating.toString()
    }
}
