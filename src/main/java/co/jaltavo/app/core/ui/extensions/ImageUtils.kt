package co.jaltavo.app.core.ui.extensions

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import co.jaltavo.app.core.ui.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.i_2
import com.bumptech.glide.load.n_2
import com.bumptech.glide.load.resource.bitmap.x_2
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.imageview.ShapeableImageView

fun ImageView.loadUrlImage(imageUrl: String?) =
    loadImage(imageUrl, 0)

fun ImageView.loadResourceImage(resource: Int?) =
    loadImage(resource)

fun ShapeableImageView.hasDrawable(): Boolean = drawable != null

fun ImageView.loadRoundedImage(imageUrl: String?) {
    // Corner radius comes from a dimension resource, already in pixels.
    Glide.with(this)
        .load(imageUrl)
        .q(R.drawable.image_error_placeholder)
        .y(
            (x_2(resources.getDimensionPixelOffset(R.dimen.query_image_rounded_corners_radius)))
        )
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * Comparable covers string URLs, resource ids and Uri values alike.
 */
private fun ImageView.loadImage(
    imageUrl: Comparable<*>?,
    @DrawableRes error: Int = 0,
    transformation: n_2<Bitmap>? = null
) {
    // Uri sources get extra request configuration that other source types skip.
    var request = if (imageUrl is Uri) {
        Glide.with(this).load(imageUrl).w().g(i_2.a)
    } else {
        Glide.with(this).load(imageUrl)
    }
    // 0 is the "no error drawable" value, so the request is left unchanged.
    if (error != 0) request = request.q(error)
    if (transformation != null) request = request.y(transformation)
    request
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}
