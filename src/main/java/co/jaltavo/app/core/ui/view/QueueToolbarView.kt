/*
 * Provides a toolbar with a back button, a title and an optional trailing menu icon, read from XML
 * attributes when built and changed later through setters. The title and trailingIcon setters
 * reveal their views as a side effect. The back button starts shown and navigates through
 * ToolbarNavigateClickListener unless isBackButtonVisible is false in XML.
 */
package co.jaltavo.app.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import co.jaltavo.app.core.ui.R
import app.ui.binding2.ToolbarBinding

class QueueToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private companion object {
        /**
         * Zero serves both as "no default style resource" and as the "no resource" sentinel for
         * getResourceId, since Android never assigns 0 as a valid resource id.
         */
        const val DEFAULT_VALUE = 0
    }

    private val binding = ToolbarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Any assignment shows the title view, including null, which leaves it visible with empty
     * text.
     */
    var title: String? = null
        set(value) {
            field = value
            binding.titleText.isVisible = true
            binding.titleText.text = value
        }

    @DrawableRes
    var trailingIcon: Int? = null
        set(value) {
            field = value
            // A null icon leaves the menu button exactly as it was; it does not hide it.
            if (value != null) {
                binding.menuButton.isVisible = true
                binding.menuButton.setImageResource(value)
            }
        }

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.QueueToolbarView,
            defStyleAttr,
            DEFAULT_VALUE
        )

        val title = a.getString(R.styleable.QueueToolbarView_android_title)
        // The setter runs only when the attribute is present, so a missing title keeps the
        // layout's default visibility.
        if (title != null) {
            this.title = title
        }

        val trailingIcon = a.getResourceId(R.styleable.QueueToolbarView_trailingIcon, DEFAULT_VALUE)
        if (trailingIcon != DEFAULT_VALUE) {
            this.trailingIcon = trailingIcon
        }

        // The back button defaults to shown when the attribute is absent.
        val isLeadingButtonVisible = a.getBoolean(R.styleable.QueueToolbarView_isBackButtonVisible, true)
        // The TypedArray is recycled once every value has been read, and it must not be touched
        // afterwards.
        a.recycle()
        if (isLeadingButtonVisible) {
            binding.backButton.isVisible = true
            // Here the default navigation listener is attached, and setOnLeadingIconClickListener
            // later replaces it.
            setOnLeadingIconClickListener(ToolbarNavigateClickListener(this))
        }
    }

    fun setOnLeadingIconClickListener(listener: OnClickListener) {
        binding.backButton.setOnClickListener(listener)
    }

    /** Sets [title] from a screen's text. */
    fun setTitle(text: CharSequence) {
        title = text.toString()
    }

    fun setOnTrailingIconClickListener(listener: OnClickListener) {
        binding.menuButton.setOnClickListener(listener)
    }

    /**
     * This only changes visibility. If XML hid the button, no listener was attached, so showing it
     * later also needs setOnLeadingIconClickListener.
     */
    fun setLeadingIconVisible(isVisible: Boolean) {
        binding.backButton.isVisible = isVisible
    }
}
