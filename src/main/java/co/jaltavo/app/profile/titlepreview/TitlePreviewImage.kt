package co.jaltavo.app.profile.titlepreview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** The title image of profile.titlepreview, under the package the custom spin's title cells import. */
@Composable
fun TitlePreviewImage(imageUrl: String?, modifier: Modifier, contentScale: ContentScale = ContentScale.Crop) =
    profile.titlepreview.TitlePreviewImage(imageUrl, modifier, contentScale)
