/*
 * A row view for a category title whose caller toggles the mini media button's single-action mode,
 * the stroked position text and a root click callback; categoryTitle is only held for the caller
 * and must be assigned before it is read.
 */
package co.jaltavo.app.core.ui.titles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.categories.CategoryTitle
import app.ui.binding2.TopTitleItemBinding

class TopTitleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    @JvmField val binding = TopTitleItemBinding.inflate(LayoutInflater.from(context), this)

    lateinit var categoryTitle: CategoryTitle

    fun setIsSingleActionMediaButton(isSingleAction: Boolean) {
        binding.miniButton.setSingleAction(isSingleAction)
    }

    fun setOnItemClickListener(listener: (() -> Unit)?) {
        // A null callback still leaves a listener on the root, and that listener does nothing.
        binding.root.setOnClickListener { listener?.invoke() }
    }

    fun setShowPositionText(shouldShow: Boolean) {
        binding.strokedText.isVisible = shouldShow
    }
}
