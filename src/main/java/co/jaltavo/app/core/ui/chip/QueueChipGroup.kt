/*
 * Horizontally scrolling container that inflates the chip group scroll layout with itself as
 * parent at construction and exposes the binding so callers fill the chips directly.
 */
package co.jaltavo.app.core.ui.chip

import app.ui.binding2.ChipGroupScrollBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView

class QueueChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    val binding: ChipGroupScrollBinding = ChipGroupScrollBinding.inflate(LayoutInflater.from(context), this)
}
