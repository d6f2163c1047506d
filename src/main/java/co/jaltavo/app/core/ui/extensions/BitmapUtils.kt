/*
 * Rounds a bitmap's corners and encodes a bitmap as Base64 PNG text. The two functions are
 * independent: one returns a new bitmap and leaves the receiver unchanged, the other returns a
 * string.
 */
package co.jaltavo.app.core.ui.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Draws a rounded rectangle the size of the receiver into a blank ARGB_8888 bitmap, then draws the
 * receiver over it with SRC_IN, so source pixels survive only where the shape was painted. A
 * pixels value of 0 gives square corners.
 */
fun Bitmap.roundCorners(
    pixels: Float
): Bitmap {
    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val paint = Paint()
    val rect = Rect(0, 0, width, height)
    val rectF = RectF(rect)

    paint.isAntiAlias = true
    paint.color = 0xFF424242.toInt()
    val canvas = Canvas(output)
    canvas.drawARGB(0, 0, 0, 0)
    canvas.drawRoundRect(rectF, pixels, pixels, paint)
    // The mode must be set after the shape is drawn: SRC_IN keeps only the source pixels that fall
    // inside the pixels already on the canvas.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, rect, rect, paint)

    return output
}

fun Bitmap.toBase64Png(): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    // PNG is lossless, so the quality value 100 has no effect on the output.
    compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
    val byteArray = byteArrayOutputStream.toByteArray()
    // NO_WRAP keeps the result on one line with no inserted line breaks.
    val encode = Base64.encodeToString(byteArray, Base64.NO_WRAP)
    return encode
}
