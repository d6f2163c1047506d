/*
 * Text input layout that keeps the helper, counter and start-icon color lists read from XML. It
 * always hands the parent a single color picked for the current enabled state. setEnabled applies
 * the stored lists again so the flattened colors follow the new state.
 */
package co.jaltavo.app.core.ui.textinput

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

class QueueTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {
    /**
     * These hold the full lists from XML so setEnabled can flatten them again. Each stays null
     * when its attribute is absent.
     */
    private var helperTextColor: ColorStateList? = null
    private var counterTextColor: ColorStateList? = null
    private var startIconTint: ColorStateList? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.TextInputLayout, defStyleAttr, 0)
        // The indices refer to the Material TextInputLayout styleable. Each color is stored and
        // applied only when present.
        if (typedArray.hasValue(46)) {
            helperTextColor = typedArray.getColorStateList(46)
            setHelperTextColor(helperTextColor)
        }
        if (typedArray.hasValue(23)) {
            counterTextColor = typedArray.getColorStateList(23)
            setCounterTextColor(counterTextColor)
        }
        if (typedArray.hasValue(69)) {
            startIconTint = typedArray.getColorStateList(69)
            setStartIconTintList(startIconTint)
        }
        typedArray.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        // super runs first so that isEnabled already holds the new value when the lists are
        // flattened.
        super.setEnabled(enabled)
        setHelperTextColor(helperTextColor)
        setCounterTextColor(counterTextColor)
        setStartIconTintList(startIconTint)
    }

    /**
     * Any list passed in, including one from a caller, is reduced to one color. Null passes
     * through as null.
     */
    override fun setCounterTextColor(value: ColorStateList?) {
        super.setCounterTextColor(value?.withEnabledTint())
    }

    override fun setHelperTextColor(value: ColorStateList?) {
        super.setHelperTextColor(value?.withEnabledTint())
    }

    override fun setStartIconTintList(value: ColorStateList?) {
        super.setStartIconTintList(value?.withEnabledTint())
    }

    /**
     * Collapses the list to the color for the current state. The fixed fallback is used only when
     * no state in the list matches.
     */
    private fun ColorStateList.withEnabledTint(): ColorStateList = if (isEnabled) {
        getColorForState(intArrayOf(android.R.attr.state_enabled), 0xFFFFFF00.toInt()).let {
            ColorStateList.valueOf(it)
        }
    } else {
        getColorForState(intArrayOf(-android.R.attr.state_enabled), 0xFFFFFF00.toInt()).let {
            ColorStateList.valueOf(it)
        }
    }
}
