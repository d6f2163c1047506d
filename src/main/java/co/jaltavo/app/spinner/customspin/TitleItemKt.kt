package co.jaltavo.app.spinner.customspin

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.theme.AppColors
import co.jaltavo.app.profile.titlepreview.TitlePreviewImage

/**
 * Image item composable for a title
 * @param title Title object to display
 * @param modifier Modifier to apply to the item
 * @param dimmed Whether the image should be dimmed
 * @param selected Whether the item is selected
 * @param onSelect Callback when item is selected
 */
@Composable
fun titleItem(
    title: Title,
    modifier: Modifier,
    dimmed: Boolean = false,
    selected: Boolean = false,
    onSelect: ((Title, Boolean) -> Unit)? = null
) {
    // The same shape clips the image, draws the border and clips the checkmark, so their corners
    // match.
    val shape = RoundedCornerShape(8.dp)

    // The caller's modifier sizes the image, not the Box. When selected, dimmed is ignored and the
    // image is always fully opaque.
    val imageModifier = modifier
        .clip(shape)
        .then(
            if (selected) {
                // Selected state: full opacity + app primary color border
                Modifier
                    .alpha(1f)
                    .border(
                        width = 2.dp,
                        color = AppColors.primary,
                        shape = shape
                    )
            } else {
                // Normal state: 60% opacity for dimmed, 100% for normal
                Modifier.alpha(if (dimmed) 0.6f else 1f)
            }
        )

    // The click area covers the whole Box, checkmark included. It reports the selection state from
    // this composition, and the handler decides what to do with it.
    Box(
        modifier = Modifier.clickable {
            // Pass the title and its current selection state to the selection handler, if any
            onSelect?.invoke(title, selected)
        },
        contentAlignment = Alignment.Center
    ) {
        TitlePreviewImage(
            imageUrl = title.posterImage?.imageUrl,
            modifier = imageModifier,
            contentScale = ContentScale.Crop
        )
        
        // Overlay checkmark when selected
        if (selected) {
            // This is drawn after the image so it sits on top in the corner. The 24dp box with 6dp
            // padding leaves 12dp for the icon.
            Image(
                painter = painterResource(co.jaltavo.app.core.ui.R.drawable.ic_check),
                contentDescription = "Checkmark",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .width(24.dp)
                    .height(24.dp)
                    .clip(shape)
                    .background(AppColors.primary)
                    .padding(6.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}
