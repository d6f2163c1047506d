/*
 * A ConstraintLayout row that inflates the title item layout into itself and holds the Title that
 * its Epoxy model reads after binding.
 */
package co.jaltavo.app.core.ui.titles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.jaltavo.app.core.model.titles.Title
import app.ui.binding2.TitleItemBinding

class SimilarTitleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = TitleItemBinding.inflate(LayoutInflater.from(context), this)

    lateinit var title: Title

    /**
     * A null listener still installs a click handler on the root, so the row stays clickable but
     * does nothing.
     */
    fun setOnItemClickListener(listener: (() -> Unit)?) {
        binding.rootView.setOnClickListener {
            listener?.invoke()
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
