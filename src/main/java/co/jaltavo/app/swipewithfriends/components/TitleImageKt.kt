/*
 * Draws a title's poster cropped to fill its box and clipped to a rounded shape, with 8 dp corners
 * by default.
 */
package co.jaltavo.app.swipewithfriends.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import co.jaltavo.app.core.model.titles.Title

@Composable
fun TitleImage(
    modifier: Modifier,
    title: Title,
    shape: RoundedCornerShape = RoundedCornerShape(8.dp),
) {
    // propagateMinConstraints hands the box's minimum size to the poster, so the poster fills a
    // fixed size set by the caller.
    Box(
        modifier = modifier,
        propagateMinConstraints = true,
    ) {
        PosterImage(
            imageUrl = title.posterImage?.imageUrl,
            modifier = Modifier.clip(shape),
            contentScale = ContentScale.Crop,
        )
    }
}
