/*
 * Launches the camera to write a photo into a FileProvider URI under the app cache, and on success
 * returns that URI rather than anything from the result intent. createImageUri always points at
 * the same file name, so each capture overwrites the last one.
 */
package co.jaltavo.app.core.ui.crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File

internal class CaptureImageContract : ActivityResultContract<Void?, Uri?>() {
    /**
     * Set in createIntent and read in parseResult, but not saved anywhere, so a result delivered
     * to a newly created contract instance comes back null.
     */
    private var pendingUri: Uri? = null

    override fun createIntent(context: Context, v: Void?): Intent {
        pendingUri = createImageUri(context)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, createImageUri(context))
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return if (resultCode == Activity.RESULT_OK) pendingUri else null
    }

    companion object {
        fun createImageUri(context: Context): Uri {
            val authority = "${context.packageName}.fileprovider"
            val imagePath = File(context.cacheDir, "images").also {
                it.mkdirs()
            }
            return FileProvider.getUriForFile(context, authority, File(imagePath, "profile_pic.jpg"))
        }
    }
}
