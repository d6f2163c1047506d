/*
 * A row view that shows a title's poster, reaction button, title and formatted summary line, and
 * forwards clicks on the root to an optional callback.
 */
package co.jaltavo.app.core.ui.titles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.jaltavo.app.R
import co.jaltavo.app.core.model.titles.Title
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.ui.binding2.TitleItemBinding2
import app.format.TitleFormatter

class TitleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val binding = TitleItemBinding2.inflate(LayoutInflater.from(context), this)

    fun setOnItemClickListener(listener: (() -> Unit)?) {
        // The root gets a click listener even for a null callback; in that case clicks do nothing.
        binding.root.setOnClickListener { listener?.invoke() }
    }

    fun setTitle(title: Title) {
        val posterUrl = title.posterImage?.imageUrl
        // With a URL, Glide loads it into the image, shows the preview drawable while loading and
        // cross-fades the result in, and the request is tied to the image view. Without a URL, the
        // preview drawable is set directly.
        if (posterUrl != null) {
            Glide.with(binding.image)
                .load(posterUrl)
                .placeholder(R.drawable.ic_poster_preview)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)
        } else {
            binding.image.setImageResource(R.drawable.ic_poster_preview)
        }
        binding.mediaButton.setReaction(title.reaction, false)
        binding.sub.text = title.title
        binding.title.text = TitleFormatter.summaryLine(title, resources)
    }
}
