/*
 * Renders one TitleTag in one of two layouts, chosen when the tag property is assigned. A
 * "SIMILAR" tag shows a small poster and a title with reaction text. Any other tag shows a
 * position number plus either a title and an emoji or a streaming-provider logo. The setter
 * toggles child visibility, parses titles as HTML, loads images with Glide and can tint the text
 * background from the tag's hex colour. The private helpers are called only from this setter.
 */
package co.jaltavo.app.core.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.TitleTag
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.extensions.getStringResource
import co.jaltavo.app.core.ui.extensions.loadUrlImage
import co.jaltavo.app.core.ui.poster.PosterImage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import app.ui.binding2.SpecialTagsViewBinding

class SpecialTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SpecialTagsViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The position gets an end margin only when a title follows it. A streaming-provider logo sits
     * flush against it.
     */
    private fun setPositionMargin(hasPositionMargin: Boolean) {
        val params = binding.position.layoutParams as? ViewGroup.MarginLayoutParams
        params?.marginEnd = if (hasPositionMargin) {
            resources.getDimension(R.dimen.double_quarter_margin).toInt()
        } else {
            0
        }
        binding.position.layoutParams = params
    }

    /**
     * Cross-fades the provider logo into its image view and replaces any earlier load into that
     * view.
     */
    private fun setStreamingProvider(tag: TitleTag) {
        Glide.with(this)
            .load(tag.imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.streamingProvider)
    }

    var tag: TitleTag? = null
        set(tag) {
            field = tag
            // Downloads the full-size image into Glide's cache ahead of the loads below. The
            // returned future is not awaited.
            tag?.imageUrl?.let {
                Glide.with(this)
                    .downloadOnly()
                    .load(it)
                    .submit(SIZE_ORIGINAL, SIZE_ORIGINAL)
            }
            // A null tag leaves every child view as it was, and only the drawable state is
            // refreshed.
            tag?.let { titleTag ->
                if (titleTag.category == "SIMILAR") {
                    binding.run {
                        hashtag.isGone = true
                        position.isGone = true
                        emoji.isGone = true
                        streamingProvider.isGone = true
                        poster.isVisible = true
                        // The poster always gets Reaction.LIKE, whatever reaction the tag carries.
                        poster.posterViewData = PosterImage.ExtraSmallPosterImage(
                            titleTag.imageUrl,
                            Reaction.LIKE
                        )
                        // Only LIKE and LOVE add a word after the title. Any other reaction,
                        // including null, adds an empty string, so the text ends with just a
                        // space.
                        val reactionTypeText = when (titleTag.reaction) {
                            Reaction.LIKE -> getStringResource(R.string.like)
                            Reaction.LOVE -> getStringResource(R.string.love)
                            else -> ""
                        }
                        title.isVisible = true
                        // Replacing "</br>" with "<br>" lets the HTML parser produce a line break.
                        // A null title becomes the text "null" through the string template.
                        title.text = Html.fromHtml(
                            "${titleTag.title?.replace("</br>", "<br>")} $reactionTypeText",
                            Html.FROM_HTML_MODE_LEGACY,
                        )
                    }
                } else {
                    val isStreamingProvider = titleTag.isStreamingProvider
                    binding.run {
                        hashtag.isVisible = true
                        position.isVisible = true
                        poster.isGone = true
                        position.text = titleTag.position.toString()
                        // For a streaming-provider tag, the title and emoji are hidden and the
                        // logo is shown. The position stays visible in both cases.
                        title.isGone = isStreamingProvider
                        emoji.isGone = isStreamingProvider
                        streamingProvider.isVisible = isStreamingProvider
                        setPositionMargin(!isStreamingProvider)

                        if (!isStreamingProvider) {
                            title.text = Html.fromHtml(
                                titleTag.title?.replace("</br>", "<br>"),
                                Html.FROM_HTML_MODE_LEGACY
                            )
                            emoji.isVisible = true
                            emoji.loadUrlImage(titleTag.imageUrl)
                        } else {
                            setStreamingProvider(titleTag)
                        }
                    }
                }
                // A null colour leaves the previous background in place. Color.parseColor throws
                // IllegalArgumentException on a malformed hex string.
                titleTag.backgroundColorHex?.let { color ->
                    val layerDrawable = ContextCompat.getDrawable(
                        binding.textContainer.context,
                        R.drawable.special_tag_selector
                    )?.mutate() as? LayerDrawable
                    // mutate gives this view its own copy of the selector, so recolouring its
                    // first layer does not change other users of the same resource.
                    val gradientDrawable = layerDrawable
                        ?.getDrawable(0) as? GradientDrawable
                    gradientDrawable?.setColor(Color.parseColor(color))
                    // 25.0 / 100.0 * 255 is 63.75, which truncates to 63, about a quarter of full
                    // opacity.
                    gradientDrawable?.alpha = (25.0 / 100.0 * 255).toInt()
                    binding.textContainer.background = layerDrawable
                }
            }
            // Runs even for a null tag, so state-dependent drawables re-evaluate after every
            // assignment.
            refreshDrawableState()
        }

    companion object
}
