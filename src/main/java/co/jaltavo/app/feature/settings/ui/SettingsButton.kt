/*
 * A button that shows a chosen icon in its left slot and a theme-tinted chevron in its right slot,
 * with its text colour taken from the theme. Assigning leftIcon calls setIcon, which rebuilds both
 * compound drawables and reads useTint at that moment. For useTint to apply, it must therefore be
 * set before leftIcon.
 */
package co.jaltavo.app.feature.settings.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import co.jaltavo.app.R
import co.jaltavo.app.core.ui.extensions.themeAttributeData

internal class SettingsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Each assignment rebuilds the compound drawables at once. The default 0 never reaches setIcon
     * unless it is assigned.
     */
    @DrawableRes
    var leftIcon: Int = 0
        set(value) {
            field = value
            setIcon(field)
        }

    /**
     * Only setIcon reads this, so changing it after leftIcon is set has no visible effect until
     * leftIcon is assigned again.
     */
    var useTint = true

    private val defaultIcon: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_chevron_right)?.apply {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // users of the same resource.
            mutate().setTint(context.themeAttributeData(R.attr.qColorOnDark))
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.SettingsButton, defStyleAttr, 0)
            .apply {
                if (getBoolean(R.styleable.SettingsButton_hideIconWhenDisabled, false)) {
                    // defaultIcon is declared above this block, so it is already built here. The
                    // button ends up with the chevron on the right and an empty left slot.
                    setIcon(null)
                }
            }.recycle()

        setTextColor(context.themeAttributeData(R.attr.qColorOnDark))
    }

    private fun setIcon(@DrawableRes icon: Int?) {
        val leftIcon =
            icon?.let {
                if (useTint) {
                    ContextCompat.getDrawable(context, it)?.apply {
                        mutate().setTint(context.themeAttributeData(R.attr.qColorOnPrimary))
                    }
                } else {
                    ContextCompat.getDrawable(context, it)
                }
            }

        // A null left icon leaves that slot empty, while the right slot always gets the chevron.
        // Intrinsic bounds keep each drawable at its own size.
        setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, defaultIcon, null)
    }
}
