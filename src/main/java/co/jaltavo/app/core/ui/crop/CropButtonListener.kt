/*
 * Handles the crop screen's accept and cancel buttons. Accept renders the image view to a bitmap
 * and keeps only a centred circle of it. It then writes that circle as a PNG to a temp file in the
 * cache and returns the file URI as the result data before finishing. Cancel just finishes and
 * leaves the result unset.
 */
package co.jaltavo.app.core.ui.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.core.view.drawToBitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

internal class CropButtonListener(
    private val activity: CropActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val flags = CropActivity.DEFAULT_FLAGS
        when (mode) {
            0 -> {
                val output = imageOutput
                val intent = Intent().apply {
                    data = output
                }
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            else -> activity.finish()
        }
    }

    /**
     * Recomputed on every read. The circle sits at the bitmap's centre with a radius of half its
     * width, so a 1080 by 1920 view gives a disc at (540, 960) with radius 540. Pixels outside the
     * disc stay transparent.
     */
    private val imageOutput: Uri?
        get() {
            val source = activity.binding.image.drawToBitmap()
            val width = source.width
            val height = source.height

            val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)

            val paint = Paint().apply {
                val rect = Rect(0, 0, width, height)
                isAntiAlias = true
                canvas.drawARGB(0, 0, 0, 0)
                canvas.drawCircle(
                    width / 2f,
                    height / 2f,
                    width / 2f,
                    this
                )
                // SRC_IN draws source pixels only where the circle already left alpha, which is
                // what masks the image to the disc.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(source, rect, rect, this)
            }
            val file = File.createTempFile(UUID.randomUUID().toString(), "tmp", activity.cacheDir)
            if (file != null) {
                // The PNG is encoded in memory and then written in a single call. The quality of
                // 100 has no effect on lossless PNG.
                ByteArrayOutputStream().also {
                    output.compress(Bitmap.CompressFormat.PNG, 100, it)
                    FileOutputStream(file).use { fos -> fos.write(it.toByteArray()) }
                }
            }
            output.recycle()
            return Uri.fromFile(file)
        }
}
