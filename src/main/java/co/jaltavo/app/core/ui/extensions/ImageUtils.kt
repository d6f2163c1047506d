/*
 * Image loading through Glide into ImageViews. Each public helper ends in loadImage or builds its
 * own Glide request with a cross-fade.
 */
package co.jaltavo.app.core.ui.extensions

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import co.jaltavo.app.core.ui.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.imageview.ShapeableImageView

/**
 * An error value of 0 makes loadImage add no error drawable.
 */
fun ImageView.loadUrlImage(imageUrl: String?) =
    loadImage(imageUrl, 0)

fun ImageView.loadResourceImage(resource: Int?) =
    loadImage(resource)

fun ShapeableImageView.hasDrawable(): Boolean = drawable != null

/**
 * Uses a fixed error placeholder and a corner radius read from a dimension resource.
 */
fun ImageView.loadRoundedImage(imageUrl: String?) {
    Glide.with(this)
        .load(imageUrl)
        .error(R.drawable.image_error_placeholder)
        .transform(
            (RoundedCorners(resources.getDimensionPixelOffset(R.dimen.query_image_rounded_corners_radius)))
        )
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

fun ImageView.loadImage(
    imageUrl: Comparable<*>?,
    @DrawableRes error: Int = 0,
    transformation: Transformation<Bitmap>? = null
) {
    // A Uri request skips both the memory and disk caches, so the same Uri is read again on every
    // load instead of served from cache. Other models use Glide's default caching.
    var request = if (imageUrl is Uri) {
        Glide.with(this).load(imageUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
    } else {
        Glide.with(this).load(imageUrl)
    }
    if (error != 0) request = request.error(error)
    if (transformation != null) request = request.transform(transformation)
    request
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}
