/*
 * Loads a bitmap through Glide into the right-hand compound drawable of a TextView, after scaling
 * it to a size read from the theme.
 */
package co.jaltavo.app.feature.main.ui.profile

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import co.jaltavo.app.R
import co.jaltavo.app.core.ui.extensions.getThemeDimensionPixelSize
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapCompoundDrawableTarget(val textView: TextView) :
    CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        // no-op
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = with(this.textView) {
            // Width and height both come from the same theme attribute, so the scaled icon is
            // always square; filtering is off when scaling.
            val width: Int = context.getThemeDimensionPixelSize(R.attr.queuePointsIconSize)
            val height: Int = context.getThemeDimensionPixelSize(R.attr.queuePointsIconSize)
            Bitmap.createScaledBitmap(resource, width, height, false)
        }
        val drawable = BitmapDrawable(this.textView.getResources(), bitmap)
        // With intrinsic bounds the drawable takes the scaled bitmap's size, and the left, top and
        // bottom slots are cleared.
        this.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }
}
