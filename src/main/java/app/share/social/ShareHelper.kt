/*
 * Builds social sharing intents and share text from the application context. Bitmaps are first
 * written as PNGs to an images folder in the cache directory. That file then becomes either a
 * FileProvider URI granted to the Instagram or Facebook story intent, or a Snapchat sticker sent
 * through Creative Kit. The text helpers only format string resources, and the Twitter intent
 * opens the web tweet composer.
 */
package app.share.social

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import co.jaltavo.app.R
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.users.User
import com.belrorix.creativekit.SnapCreative
import com.belrorix.creativekit.exceptions.SnapStickerSizeException
import com.belrorix.creativekit.media.SnapSticker
import logging.AppLogger
import snapcontent.StickerShareContent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ShareHelper(private val appContext: Context) {

    /**
     * Returns an intent even if caching failed; storyUri is then null and is still put but not
     * granted.
     */
    fun buildStoryIntent(bitmap: Bitmap, isInstagram: Boolean): Intent {
        val cacheFile = saveBitmapToCache(bitmap)
        val storyUri = cacheFile?.let {
            // getUriForFile throws IllegalArgumentException if no FileProvider is registered under
            // this authority or the file lies outside its configured paths.
            FileProvider.getUriForFile(appContext, "${appContext.packageName}.fileprovider",
                it
            )
        }
        val sourceApplication = if (isInstagram) "com.instagram.share.ADD_TO_STORY"
        else "com.facebook.stories.ADD_TO_STORY"
        val intent = Intent(sourceApplication).apply {
            type = "image/png"
            putExtra("interactive_asset_uri", storyUri)
            if (isInstagram) {
                putExtra("source_application", appContext.packageName)
            } else {
                putExtra("com.facebook.platform.extra.APPLICATION_ID", appContext.resources.getString(R.string.facebook_app_id))
            }
        }
        // The read grant is what lets the Instagram or Facebook app open the content URI.
        if (storyUri != null) appContext.grantUriPermission(
            if (isInstagram) "com.instagram.android" else "com.facebook.katana",
            storyUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION,
        )
        return intent
    }

    fun getShareTitleText(title: Title): String {
        return String.format(appContext.getString(R.string.screen_title_share_text), title.title)
    }

    fun getShareUserText(user: User): String {
        // firstName holds the share text formatted with the handle, and only the public branch
        // uses it; the current user gets the private text, which takes no argument.
        val firstName = appContext.getString(R.string.screen_user_share_text, user.handle)
        val text = if (user.isCurrentUser) {
            appContext.getString(R.string.screen_user_share_text_private)
        } else {
            appContext.getString(R.string.screen_user_share_text_public, firstName)
        }
        return text
    }

    fun buildTwitterShareIntent(shareText: String): Intent {
        // Uri.encode percent-escapes the text so spaces, ampersands and hashes cannot break the
        // text query parameter.
        val tweetUrl = "https://twitter.com/intent/tweet?text=" + Uri.encode(shareText)
        val uri: Uri = Uri.parse(tweetUrl)
        return Intent(Intent.ACTION_VIEW, uri)
    }

    fun shareStickerToSnapchat(
        sticker: Bitmap?,
        url: String,
        callback: () -> Unit,
    ) {
        // Returns without invoking callback when there is no sticker or when the bitmap could not
        // be cached.
        if (sticker == null) return
        val snapMediaFactory = SnapCreative.getMediaFactory(appContext)
        val stickerFile = saveBitmapToCache(sticker) ?: return
        // Set sticker resource stored in the provided file path from local device.
        // Sticker file size should not exceed 1MB
        val snapLocalStickerMedia: SnapSticker? = try {
            // The limit is 1,048,576 bytes, exclusive. A larger file logs a metric and throws,
            // which the catch turns into a null sticker, so the request is still sent with only
            // the attachment URL.
            if (stickerFile!!.length() < 1 * 1024 * 1024) {
                SnapSticker(stickerFile).apply {
                    width = 300F
                    height = 300F
                }
            } else {
                snapMediaFactory.metrics.logEvent("exceptionStickerSize")
                throw SnapStickerSizeException("Sticker file size should be under 1MB")
            }
        } catch (e: SnapStickerSizeException) {
            AppLogger.e(e)
            null
        }

        val snapCreativeKitApi = SnapCreative.getApi(appContext)
        val mediaRequest = StickerShareContent()
        mediaRequest.sticker = snapLocalStickerMedia
        mediaRequest.attachmentUrl = url

        // Call the API to share this content!
        snapCreativeKitApi.send(mediaRequest, SnapShareCallback(callback))
    }

    private fun saveBitmapToCache(bitmap: Bitmap): File? {
        return try {
            val imagesFolder = File(appContext.cacheDir, "images")
            // If the folder cannot be created, opening the stream throws FileNotFoundException, an
            // IOException, so the method returns null.
            imagesFolder.mkdirs()
            val files = imagesFolder.listFiles()
            // Clearing the folder first keeps just one cached image, so a URI handed out by an
            // earlier share stops resolving.
            files?.forEach { file ->
                file.delete()
            }

            val storyFileName = "${System.currentTimeMillis()}.png"
            val fos = FileOutputStream("$imagesFolder/$storyFileName")
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()

            File(imagesFolder, storyFileName)
        } catch (e: IOException) {
            AppLogger.e(e)
            null
        }
    }

    companion object
}
