/*
 * Warms Coil's caches for title posters. Each title with a poster URL gets a request that fetches,
 * decodes and transforms on Dispatchers.IO and is enqueued on the app-wide image loader without a
 * target. Titles lacking a poster or URL are skipped, and the call returns without waiting.
 */
package app.images

import android.content.Context
import co.jaltavo.app.core.model.titles.Title
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers

class ImagePreloader(private val context: Context) {
    fun preloadImages(titles: List<Title>) {
        titles.forEach { title ->
            title.posterImage?.imageUrl?.let { imageUrl ->
                val request = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .fetcherDispatcher(Dispatchers.IO)
                    .decoderDispatcher(Dispatchers.IO)
                    .transformationDispatcher(Dispatchers.IO)
                    .memoryCacheKey(imageUrl)
                    .diskCacheKey(imageUrl)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .build()

                Coil.imageLoader(context).enqueue(request)
            }
        }
    }
}
