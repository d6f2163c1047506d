/*
 * Renders a poster as one of six tile layouts inside a card, chosen by the PosterImage subtype.
 * Setting posterViewData shows only that subtype's tile, sets the card corner radius, loads the
 * URL with Glide and, for most subtypes, sets a reaction badge. It then queues a Coil prefetch of
 * the same URL. The quarter-width branch resizes the fourth tile and replaces the padding. The
 * large branch shares that tile and puts back the defaults captured at construction, so a reused
 * view does not keep the quarter-width sizing.
 */
package co.jaltavo.app.core.ui.poster

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.extensions.getThemeDimensionPixelSize
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.google.android.material.imageview.ShapeableImageView
import app.ui.binding2.PosterItemBinding
import kotlinx.coroutines.Dispatchers

class PosterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = PosterItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read from the inflated layout before any branch resizes the fourth tile, so these hold the
     * XML sizes.
     */
    private val defaultTileWidth = binding.fourthTile.layoutParams.width
    private val defaultTileHeight = binding.fourthTile.layoutParams.height
    /**
     * Padding from the constructor's attributes; QuarterOfScreenWidthPosterImage overwrites it and
     * LargePosterImage restores it.
     */
    private val defaultPaddingLeft = paddingLeft
    private val defaultPaddingTop = paddingTop
    private val defaultPaddingRight = paddingRight
    private val defaultPaddingBottom = paddingBottom

    var posterViewData: PosterImage? = null
        set(value) {
            field = value
            // Assigning null stores null but leaves the last rendered poster on screen.
            value?.let { setView(it) }
        }

    /**
     * Every branch sets the visibility of all six tiles, so a reused view never keeps a tile from
     * an earlier subtype visible.
     */
    private fun setView(viewData: PosterImage) {
        // The R.attr arguments of getThemeDimensionPixelSize are theme attributes for the corner radius.
        when (viewData) {
            is PosterImage.ExtraSmallPosterImage -> {
                binding.firstTile.isVisible = true
                binding.secondTile.isVisible = false
                binding.thirdTile.isVisible = false
                binding.fourthTile.isVisible = false
                binding.fifthTile.isVisible = false
                binding.sixthTile.isVisible = false
                val radius = context.getThemeDimensionPixelSize(R.attr.posterCornerRadiusExtraSmall)
                binding.frameCard.radius = radius.toFloat()
                loadImage(binding.firstPoster, viewData.posterImageUrl)
                setBadge(binding.firstImage, viewData.reaction, withReactionText = false)
            }

            is PosterImage.SmallPosterImage -> {
                binding.firstTile.isVisible = false
                binding.secondTile.isVisible = true
                binding.thirdTile.isVisible = false
                binding.fourthTile.isVisible = false
                binding.fifthTile.isVisible = false
                binding.sixthTile.isVisible = false
                val radius = context.getThemeDimensionPixelSize(R.attr.posterCornerRadiusSmall)
                binding.frameCard.radius = radius.toFloat()
                loadImage(binding.secondPoster, viewData.posterImageUrl)
                setBadge(binding.secondImage, viewData.reaction, withReactionText = false)
            }

            is PosterImage.FypCustomCompactPosterImage -> {
                binding.firstTile.isVisible = false
                binding.secondTile.isVisible = false
                binding.thirdTile.isVisible = true
                binding.fourthTile.isVisible = false
                binding.fifthTile.isVisible = false
                binding.sixthTile.isVisible = false
                val radius = context.getThemeDimensionPixelSize(R.attr.posterCornerRadiusFypCustom)
                binding.frameCard.radius = radius.toFloat()
                loadImage(binding.thirdPoster, viewData.posterImageUrl)
            }

            is PosterImage.LargePosterImage -> {
                binding.firstTile.isVisible = false
                binding.secondTile.isVisible = false
                binding.thirdTile.isVisible = false
                binding.fourthTile.isVisible = true
                binding.fifthTile.isVisible = false
                binding.sixthTile.isVisible = false
                // Restores the size that the quarter-width branch may have changed. requestLayout
                // is needed because editing layoutParams fields in place does not trigger a new
                // layout pass.
                binding.fourthTile.layoutParams.width = defaultTileWidth
                binding.fourthTile.layoutParams.height = defaultTileHeight
                binding.fourthTile.requestLayout()
                setPadding(defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom)
                val radius = context.getThemeDimensionPixelSize(R.attr.posterCornerRadiusLarge)
                binding.frameCard.radius = radius.toFloat()
                loadImage(binding.fourthPoster, viewData.posterImageUrl)
                setBadge(binding.thirdImage, viewData.reaction, withReactionText = false)
            }

            is PosterImage.FypCustomLargePosterImage -> {
                binding.firstTile.isVisible = false
                binding.secondTile.isVisible = false
                binding.thirdTile.isVisible = false
                binding.fourthTile.isVisible = false
                binding.fifthTile.isVisible = true
                binding.sixthTile.isVisible = false
                val radius = context.getThemeDimensionPixelSize(R.attr.posterCornerRadiusLarge)
                binding.frameCard.radius = radius.toFloat()
                loadImage(binding.fifthPoster, viewData.posterImageUrl)
            }

            is PosterImage.QuarterOfScreenWidthPosterImage -> {
                binding.firstTile.isVisible = false
                binding.secondTile.isVisible = false
                binding.thirdTile.isVisible = false
                binding.fourthTile.isVisible = true
                binding.fifthTile.isVisible = false
                binding.sixthTile.isVisible = false
                val displayMetrics = context.resources.displayMetrics
                // The width is a quarter of the screen and the height is 1.5 times that, a 2:3
                // poster. For example, 1080 px gives 270 × 405. Integer division drops the
                // remainder, so 1083 px also gives 270.
                val tileWidth = (displayMetrics.widthPixels / 4)
                binding.fourthTile.layoutParams.width = tileWidth
                binding.fourthTile.layoutParams.height = (tileWidth * 1.5).toInt()
                val padding = context.getThemeDimensionPixelSize(R.attr.posterTilePadding)
                setPadding(padding, padding, padding, padding)
                // Square corners here; the padding set above spaces the tile instead.
                binding.frameCard.radius = 0f
                loadImage(binding.fourthPoster, viewData.posterImageUrl)
                // Only this layout uses the badge variant with reaction text.
                setBadge(binding.fourthImage, viewData.reaction, withReactionText = true)
            }

            else -> {
                // Covers any PosterImage subtype not matched above, using the sixth tile and the
                // default radius.
                binding.firstTile.isVisible = false
                binding.secondTile.isVisible = false
                binding.thirdTile.isVisible = false
                binding.fourthTile.isVisible = false
                binding.fifthTile.isVisible = false
                binding.sixthTile.isVisible = true
                val radius = context.getThemeDimensionPixelSize(R.attr.posterCornerRadiusDefault)
                binding.frameCard.radius = radius.toFloat()
                loadImage(binding.sixthPoster, viewData.posterImageUrl)
                setBadge(binding.fifthImage, viewData.reaction, withReactionText = false)
            }
        }
        // Runs after the Glide load and separately from it: Coil keeps its own memory and disk
        // caches, here keyed by the raw URL. A null URL skips the prefetch.
        viewData.posterImageUrl?.let { prefetchImage(it) }
    }

    private fun prefetchImage(imageUrl: String) {
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .dispatcher(Dispatchers.IO)
            .memoryCacheKey(imageUrl)
            .diskCacheKey(imageUrl)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()

        // Fire-and-forget: the returned request handle is not kept, so the prefetch is never
        // cancelled or awaited.
        context.imageLoader.enqueue(request)
    }

    /**
     * Suppresses lint's ignored-return-value check for the chained Glide builder calls below.
     */
    @SuppressLint("CheckResult")
    companion object {

        /**
         * A null URL sets the placeholder directly without a Glide request. A non-null URL shows
         * the placeholder while loading, then cross-fades to the loaded image.
         */
        fun loadImage(view: ShapeableImageView, url: String?) {
            // 2131231576 is the poster placeholder drawable.
            if (url != null) {
                Glide.with(view)
                    .load(url)
                    .transition(withCrossFade())
                    .placeholder(2131231576)
                    .into(view)
            } else
                view.setImageResource(2131231576)
        }

        fun setBadge(view: ImageView, reaction: Reaction?, withReactionText: Boolean) {
            // Only WATCHING and UP_NEXT have badges, each with two drawables chosen by
            // withReactionText. Every other reaction, and null, gives no resource.
            val imageResource = when (reaction) {
                Reaction.WATCHING -> if (withReactionText) 2131231412 else 2131231411
                Reaction.UP_NEXT -> if (withReactionText) 2131231409 else 2131231408
                else -> null
            }
            view.apply {
                // With no resource, the image is cleared with 0 and the view hidden, so a reused
                // badge view never shows a stale reaction.
                setImageResource(imageResource ?: 0)
                isGone = imageResource == null
            }
        }
    }
}
