package co.jaltavo.app.feature.main.ui.titlepreview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TitlePreviewSectionBinding

/**
 * Custom divider view for title preview sections
 *
 * @property isThinDivider flag to determine if divider is a "thin" one
 */
class TitlePreviewDividerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    val binding = TitlePreviewSectionBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * The Java setter is named setIsThinDivider. Setting the flag alone changes no margins; the
     * model reads it when binding.
     */
    @set:JvmName("setIsThinDivider")
    var isThinDivider = false
}
