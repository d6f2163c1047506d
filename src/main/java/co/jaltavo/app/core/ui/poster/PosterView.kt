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

    var posterViewData: PosterImage? = null
        set(value) {
            field = value
            // A null assignment is stored but leaves the current poster on screen; only non-null
            // values rebind.
            value?.let { setView(it) }
        }

    /**
     * Exactly one of the six containers ends up visible. Every branch sets all six because a
     * reused view may still show the previous variant.
     */
    private fun setView(viewData: PosterImage) {
        // The numeric arguments of getThemeDimensionPixelSize are theme attributes for the corner radius.
        when (viewData) {
            is PosterImage.ExtraSmallPosterImage -> {
                binding.clPosterExtraSmall.isVisible = true
                binding.clPosterSmall.isVisible = false
                binding.clPosterFypCustom.isVisible = false
                binding.clPosterLarge.isVisible = false
                binding.clPosterFypCustomLarge.isVisible = false
                binding.clPosterDefault.isVisible = false
                val radius = context.getThemeDimensionPixelSize(2130969725)
                binding.frameCard.radius = radius.toFloat()
                loadImage(binding.ivPosterExtraSmall, viewData.posterImageUrl)
                setBadge(binding.ivBadgeExtraSmall, viewData.reaction, withReactionText = false)
            }

            is PosterImage.SmallPosterImage -> {
                binding.clPosterExtraSmall.isVisible = false
                binding.clPosterSmall.isVisible = true
                binding.clPosterFypCustom.isVisible = false
                binding.clPosterLarge.isVisible = false
                binding.clPosterFypCustomLarge.isVisible = false
                binding.clPosterDefault.isVisible = false
                val radius = context.getThemeDimensionPixelSize(2130969728)
                binding.frameCard.radius = radius.toFloat()
                loadImage(binding.ivPosterSmall, viewData.posterImageUrl)
                setBadge(binding.ivBadgeSmall, viewData.reaction, withReactionText = false)
            }

            is PosterImage.FypCustomCompactPosterImage -> {
                binding.clPosterExtraSmall.isVisible = false
                binding.clPosterSmall.isVisible = false
                binding.clPosterFypCustom.isVisible = true
                binding.clPosterLarge.isVisible = false
                binding.clPosterFypCustomLarge.isVisible = false
                binding.clPosterDefault.isVisible = false
                val radius = context.getThemeDimensionPixelSize(2130969726)
                binding.frameCard.radius = radius.toFloat()
                // Neither FypCustom variant sets a badge.
                loadImage(binding.ivPosterFypCustom, viewData.posterImageUrl)
            }

            is PosterImage.LargePosterImage -> {
                binding.clPosterExtraSmall.isVisible = false
                binding.clPosterSmall.isVisible = false
                binding.clPosterFypCustom.isVisible = false
                binding.clPosterLarge.isVisible = true
                binding.clPosterFypCustomLarge.isVisible = false
                binding.clPosterDefault.isVisible = false
                val radius = context.getThemeDimensionPixelSize(2130969727)
                binding.frameCard.radius = radius.toFloat()
                loadImage(binding.ivPosterLarge, viewData.posterImageUrl)
                setBadge(binding.ivBadgeLarge, viewData.reaction, withReactionText = false)
            }

            is PosterImage.FypCustomLargePosterImage -> {
                binding.clPosterExtraSmall.isVisible = false
                binding.clPosterSmall.isVisible = false
                binding.clPosterFypCustom.isVisible = false
                binding.clPosterLarge.isVisible = false
                binding.clPosterFypCustomLarge.isVisible = true
                binding.clPosterDefault.isVisible = false
                // Uses the same radius attribute as LargePosterImage.
                val radius = context.getThemeDimensionPixelSize(2130969727)
                binding.frameCard.radius = radius.toFloat()
                loadImage(binding.ivPosterFypCustomLarge, viewData.posterImageUrl)
            }

            is PosterImage.QuarterOfScreenWidthPosterImage -> {
                binding.clPosterExtraSmall.isVisible = false
                binding.clPosterSmall.isVisible = false
                binding.clPosterFypCustom.isVisible = false
                // Reuses the large container with a size computed from the screen width instead of
                // a themed corner radius.
                binding.clPosterLarge.isVisible = true
                binding.clPosterFypCustomLarge.isVisible = false
                binding.clPosterDefault.isVisible = false
                val displayMetrics = context.resources.displayMetrics
                // Integer division. On a 1080 px wide display this gives 270 px wide and 405 px
                // high, a 2:3 ratio.
                val tileWidth = (displayMetrics.widthPixels / 4)
                binding.clPosterLarge.layoutParams.width = tileWidth
                binding.clPosterLarge.layoutParams.height = (tileWidth * 1.5).toInt()
                binding.root.rootView.apply {
                    val padding = this@PosterView.context.getThemeDimensionPixelSize(2130970070)
                    setPadding(padding, padding, padding, padding)
                }
                // Square corners for this variant.
                binding.frameCard.radius = 0f
                loadImage(binding.ivPosterLarge, viewData.posterImageUrl)
                // Uses the bottom badge slot and the variant that includes reaction text.
                setBadge(binding.ivBadgeLargeBottom, viewData.reaction, withReactionText = true)
            }

            else -> {
                binding.clPosterExtraSmall.isVisible = false
                binding.clPosterSmall.isVisible = false
                binding.clPosterFypCustom.isVisible = false
                binding.clPosterLarge.isVisible = false
                binding.clPosterFypCustomLarge.isVisible = false
                binding.clPosterDefault.isVisible = true
                val radius = context.getThemeDimensionPixelSize(2130969724)
                binding.frameCard.radius = radius.toFloat()
                loadImage(binding.ivPosterDefault, viewData.posterImageUrl)
                setBadge(binding.ivBadgeDefault, viewData.reaction, withReactionText = false)
            }
        }
        // Warms Coil's memory and disk caches, keyed by the raw URL. The visible image above is
        // loaded through Glide.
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

        // Fire-and-forget: there is no target, and the result is never observed.
        context.imageLoader.enqueue(request)
    }

    @SuppressLint("CheckResult")
    companion object {

        /**
         * With a null URL the placeholder is set directly and no Glide request is made.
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
            // Only WATCHING and UP_NEXT have badges. A null or any other reaction hides the badge
            // view.
            val imageResource = when (reaction) {
                Reaction.WATCHING -> if (withReactionText) 2131231412 else 2131231411
                Reaction.UP_NEXT -> if (withReactionText) 2131231409 else 2131231408
                else -> null
            }
            view.apply {
                // Resource 0 clears any previous badge image, so a reused view does not keep a
                // stale badge.
                setImageResource(imageResource ?: 0)
                isGone = imageResource == null
            }
        }
    }
}
