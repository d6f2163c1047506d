package profile.titlepreview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A title's image loaded from its URL (Coil); nothing shows while the URL is null. */
@Composable
fun TitlePreviewImage(imageUrl: String?, modifier: Modifier, contentScale: ContentScale = ContentScale.Crop) =
    AsyncImage(model = imageUrl, contentDescription = null, modifier = modifier, contentScale = contentScale)
