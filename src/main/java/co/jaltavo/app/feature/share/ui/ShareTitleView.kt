/*
 * A row that shows a title's poster and name. The poster loads through Glide with rounded corners
 * taken from the theme's small corner size.
 */
package co.jaltavo.app.feature.share.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.extensions.getThemeDimensionPixelSize
import co.jaltavo.app.feature.share.R
import V3.ShareTitleBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ShareTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ShareTitleBinding.inflate(LayoutInflater.from(context), this)

    fun setTitle(title: Title) {
        binding.iconImage.apply {
            // A missing poster or URL skips Glide and sets the placeholder directly. Otherwise the
            // placeholder stays until the image arrives.
            title.posterImage?.imageUrl?.let { imageUrl ->
                Glide.with(this)
                    .load(imageUrl)
                    .transform(RoundedCorners(context.getThemeDimensionPixelSize(R.attr.cornerSizeSmall)))
                    .placeholder(R.drawable.thumbnail_place_holder)
                    .into(this)
            } ?: setImageResource(R.drawable.thumbnail_place_holder)
        }
        // The name comes from the title's title field as it is, with no formatting.
        binding.titleText.text = title.title
    }
}
