/*
 * Loads a poster from its URL with Coil and shows it through AsyncImage, doing fetching, decoding
 * and transformations on the IO dispatcher. The URL is also the memory and disk cache key. One
 * placeholder drawable shows while loading, on error and when the URL is null.
 */
package co.jaltavo.app.swipewithfriends.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import co.jaltavo.app.feature.swipewithfriends.R
import kotlinx.coroutines.Dispatchers

/**
 * The caller picks size and scaling; TitlePoster, for example, fills its card with
 * ContentScale.Crop.
 */
@Composable
fun PosterImage(imageUrl: String?, modifier: Modifier, contentScale: ContentScale) {
    val request = ImageRequest.Builder(LocalContext.current)
        .data(imageUrl)
        .fetcherDispatcher(Dispatchers.IO)
        .decoderDispatcher(Dispatchers.IO)
        .transformationDispatcher(Dispatchers.IO)
        .memoryCacheKey(imageUrl)
        .diskCacheKey(imageUrl)
        // The same drawable resource is set in all three image slots.
        .placeholder(R.drawable.img_poster_placeholder_swf)
        .error(R.drawable.img_poster_placeholder_swf)
        .fallback(R.drawable.img_poster_placeholder_swf)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .build()
    // With a null content description, accessibility services treat the poster as decorative.
    AsyncImage(model = request, contentDescription = null, modifier = modifier, contentScale = contentScale)
}
