package co.jaltavo.app.spinner

import android.util.DisplayMetrics

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.spinner.customspin.PosterFrame
import display.DisplayMetricsProvider
import app.util3.GeneralUtils
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Draws the titles as posters placed around a wheel that is rotated by the current spin position.
 *
 * @param modifier modifier of the wheel container.
 * @param titles the titles shown on the wheel.
 * @param selectedIndex index the spin position starts from.
 * @param dragOffset current spin progress; when it equals [pointerHeight] the spin is finished.
 * @param pointerHeight spin progress at which the wheel stops.
 * @param yOffset number of poster steps the wheel turns over the whole spin.
 * @param selectedIndexOffset extra spin offset; 0 means [dragOffset] is used as is.
 * @param onTitleSelected called with the title under the pointer once the spin is finished.
 * @param openTitle called when a poster is tapped after the spin is finished.
 * @param interactionSource interaction source shared by the drag gestures of the posters.
 * @param dispatchDrag receives the drag deltas and the velocity when a drag stops.
 * @param onLogClick called on a long click on a poster.
 * */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PosterWheel(
    modifier: Modifier,
    titles: List<Title>,
    selectedIndex: Int,
    dragOffset: Float,
    pointerHeight: Float,
    yOffset: Int,
    selectedIndexOffset: Float,
    onTitleSelected: (Title) -> Unit,
    openTitle: (Title) -> Unit,
    interactionSource: MutableInteractionSource,
    dispatchDrag: (Float, Boolean) -> Unit,
    onLogClick: () -> Unit,
) {
    // Degrees between neighbouring posters, 360/17, so 17 posters fill one turn.
    val helperPosterFaceAngle = 21.17647f

    val wheelConfig = LocalConfiguration.current
    // Used as the distance of each poster from the wheel centre; a 360dp screen gives 378.
    val wheelDiameter = wheelConfig.screenWidthDp * 1.05f
    val wheelHelperReferenceAngle = wheelConfig.screenWidthDp / 4.1860466f

    // On a 360dp screen posters are about 86dp wide and 132dp tall.
    val singlePosterFaceWidth = wheelHelperReferenceAngle * 1.53488372f
    val wheelContainerWidth = wheelConfig.screenWidthDp / 1.5347885f

    // Number of titles the wheel was first shown with
    var poolSize by rememberSaveable { mutableIntStateOf(titles.size) }

    val calculation = if (selectedIndexOffset == 0f) {
        dragOffset
    } else {
        GeneralUtils.interpolateFloat(selectedIndexOffset, 1f, pointerHeight, dragOffset)
    }
    // Simplifies to yOffset / 21.18, so pointerHeight cancels out; yOffset 34 gives about 1.6.
    val visibilityFactor = pointerHeight / (pointerHeight / yOffset * helperPosterFaceAngle)
    val offset = (selectedIndex / visibilityFactor) + (calculation / visibilityFactor)
    // Rounds the rotation in degrees to the nearest poster; 50 degrees gives index 2.
    val posterFaceIndexUnderPointer = (offset / helperPosterFaceAngle).roundToInt()

    // Counts titles added since the wheel was first shown; if it was first shown empty, the
    // current size becomes the pool.
    val limit = if (poolSize == 0) {
        poolSize = titles.size
        0
    } else {
        if (titles.size > poolSize) {
            titles.size - poolSize
        } else {
            0
        }
    }

    val upperLimit = (titles.size - 1) - limit

    // Wraps the index into the original pool; with 10 titles, upperLimit is 9 and index 11 becomes
    // 2.
    val rearrangedPosterFaceIndexUnderPointer = (posterFaceIndexUnderPointer % upperLimit)

    // Runs on every recomposition while the two are equal, so the callback can fire more than
    // once.
    if (dragOffset == pointerHeight) {
        onTitleSelected(titles[rearrangedPosterFaceIndexUnderPointer])
    }

    val displayMetrics = DisplayMetricsProvider.displayMetrics.value as DisplayMetrics
    // Only the 150 is divided, turning 150 pixels into dp; at density 3 that is 50dp.
    val baseYOffset = wheelContainerWidth - 150f / displayMetrics.density

    Box(
        modifier = modifier.offset(
            x = (-1.05f).dp,
            y = (singlePosterFaceWidth / 2 + (wheelDiameter - baseYOffset / 2)).dp
        )
    ) {
        // The whole wheel turns with the spin position
        Box(modifier = Modifier.rotate(-offset)) {
            titles.forEachIndexed { posterFaceIndex, title ->
                val rotation = 90f - posterFaceIndex * helperPosterFaceAngle
                // Degrees to radians.
                val angleRad = (0.017453292f * rotation).toDouble()
                val faceX = cos(angleRad).toFloat() * wheelDiameter
                val faceY = -sin(angleRad).toFloat() * wheelDiameter

                // Only the posters near the pointer (or the first ones at the start) are drawn
                val isInVisibleRange = (rearrangedPosterFaceIndexUnderPointer <= 8 && posterFaceIndex < 17) ||
                        (rearrangedPosterFaceIndexUnderPointer - 3 <= posterFaceIndex &&
                                posterFaceIndex <= rearrangedPosterFaceIndexUnderPointer + 5)

                if (isInVisibleRange) {
                    val faceModifier = Modifier
                        .width(wheelHelperReferenceAngle.dp)
                        .height(singlePosterFaceWidth.dp)
                        .offset(faceX.dp, faceY.dp)
                        .rotate(90f - rotation)
                        .combinedClickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onLongClick = { onLogClick() },
                            onClick = remember(dragOffset, pointerHeight, openTitle, title) {
                                WheelTapLambda(dragOffset, pointerHeight, openTitle, title)
                            },
                        )
                        .draggable(
                            state = rememberDraggableState { delta -> dispatchDrag(delta, false) },
                            orientation = Orientation.Vertical,
                            interactionSource = interactionSource,
                            onDragStopped = { velocity -> dispatchDrag(velocity, true) },
                        )
                        .draggable(
                            state = rememberDraggableState { delta -> dispatchDrag(delta, false) },
                            orientation = Orientation.Horizontal,
                            interactionSource = interactionSource,
                            onDragStopped = { velocity -> dispatchDrag(velocity, true) },
                        )

                    PosterFrame(title, faceModifier)
                }
            }
        }
    }
}
