/*
 * Shows an ad image loaded by Glide from a URL. A null or blank URL goes straight to onLoadError
 * and no load starts; any other URL makes the view visible and starts a Glide request whose
 * listener is built around this view.
 */
package co.jaltavo.app.core.ui.addView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

class AdImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var onLoadSuccess: (() -> Unit)? = null
    var onLoadError: (() -> Unit)? = null


    fun loadImage(url: String?) {
        if (url.isNullOrBlank()) {
            onLoadError?.invoke()
            return
        }
        visibility = VISIBLE

        Glide.with(context)
            .load(url)
            .listener(
                AdImageLoadListener(
                    this
                )
            )
            .into(this)
    }
}
