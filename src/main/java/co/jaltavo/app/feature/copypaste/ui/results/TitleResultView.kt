/*
 * Frame layout for one result row that holds the bound title, its override and a solo-swipe flag,
 * and inflates its view binding in a field initializer so it exists before any constructor body
 * runs. Review and replace clicks go through ResultClickListener, which reads title and override
 * from this view only at click time, so both lateinit fields must be set before a button is
 * tapped.
 */
package co.jaltavo.app.feature.copypaste.ui.results

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride
import databinding.ViewTitleResultBinding

class TitleResultView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    var onReactionChangeListener: ((Reaction?, Boolean) -> Unit)? = null
    lateinit var title: Title
    lateinit var override: BulkActionOverride
    var soloSwipe: Boolean = false
    val binding: ViewTitleResultBinding = ViewTitleResultBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    fun setOnReviewClickListener(listener: ((BulkActionOverride) -> Unit)?) {
        binding.buttonReview.setOnClickListener(ResultClickListener(0, listener, this))
    }

    fun setOnReplaceClickListener(listener: ((Title) -> Unit)?) {
        binding.buttonReplaceTitle.setOnClickListener(ResultClickListener(1, listener, this))
    }
}
