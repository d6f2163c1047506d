/*
 * Poster thumbnail for a title, loaded through Glide and rounded by the theme's small corner size.
 */
package co.jaltavo.app.feature.share.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.extensions.getThemeDimensionPixelSize
import co.jaltavo.app.feature.share.R
import V3.ShareTitleThumbnailBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ShareTitleThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ShareTitleThumbnailBinding.inflate(LayoutInflater.from(context), this)

    fun setTitle(title: Title) {
        binding.thumbnailImage.run {
            // The elvis branch runs only when the poster or its URL is null, since into() returns
            // a target otherwise. In that case the placeholder is set directly; it is also shown
            // while a real load is in progress.
            title.posterImage?.imageUrl?.let { photoUrl ->
                Glide.with(this)
                    .load(photoUrl)
                    .transform(
                        RoundedCorners(
                            context.getThemeDimensionPixelSize(R.attr.cornerSizeSmall),
                        ),
                    )
                    .placeholder(R.drawable.thumbnail_place_holder)
                    .into(this)
            } ?: setImageResource(R.drawable.thumbnail_place_holder)
        }
    }
}
