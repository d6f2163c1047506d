/*
 * A ConstraintLayout that inflates the community filter layout into itself and holds a skin tone
 * provider, the feed stats and a title for code that reads its public binding. Reading feedStats
 * or title before they are assigned throws, because both are lateinit.
 */
package co.jaltavo.app.feature.main.ui.titlepreview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CommunityFilterBinding
import co.jaltavo.app.core.model.feed.FeedStats
import co.jaltavo.app.core.ui.skintone.SkinToneProvider

class TitlePreviewCommunityFilter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    val binding = CommunityFilterBinding.inflate(LayoutInflater.from(context), this)

    val skinToneProvider = SkinToneProvider()

    lateinit var feedStats: FeedStats

    lateinit var title: String
}
