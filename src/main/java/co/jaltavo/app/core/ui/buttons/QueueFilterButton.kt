package co.jaltavo.app.core.ui.buttons

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import co.jaltavo.app.core.ui.R

/**
 * Filter button that shows the number of applied filters, or a drop-down
 * icon when no filter is applied.
 *
 * The first boolean attribute of its styleable, when true, reduces the inset of the drop-down icon.
 */
class QueueFilterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * The number of filters applied to display
     */
    var numberOfFilters: Int = 0
        set(value) {
            // Every assignment redraws, even when the count is unchanged.
            field = value
            updateDisplay()
        }
    /**
     * Negative right inset in pixels for the drop-down layer. The styleable flag reduces it from
     * 24 to 12.
     */
    private var layerInset = -24

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.QueueFilterButton,
            defStyleAttr,
            0
        )

        // Index 0 is the first attribute of the styleable. It is false when the attribute is
        // unset.
        if (array.getBoolean(
                0,
                false
            )
        ) {
            layerInset = -12
        }
        array.recycle()

        // Runs after layerInset is settled so the first icon uses it. The numberOfFilters setter
        // does not run for the initial value.
        updateDisplay()
    }

    /**
     * Updates the display such as the number displayed
     */
    fun updateDisplay() {
        // Zero shows only the icon, unselected. Any other count, negative included, shows the
        // number selected with no icon.
        if (numberOfFilters == 0) {
            text = null
            isSelected = false
            // A single-layer LayerDrawable is used so the inset can be applied.
            val layerDrawable =
                LayerDrawable(
                    arrayOf(
                        ContextCompat.getDrawable(
                            context,
                            2131231345
                        ) as Drawable
                    )
                )
            layerDrawable.setLayerInset(0, 0, 0, layerInset, 0)
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                layerDrawable,
                null
            )
        } else {
            isSelected = true
            text = numberOfFilters.toString()
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
    }

    companion object
}
