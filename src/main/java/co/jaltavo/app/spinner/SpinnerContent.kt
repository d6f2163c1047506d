/*
 * Composes the spinner inside a ConstraintLayout scope: an image picked from titles by imageIndex,
 * with vertical and horizontal drag handling, and a PosterWheel centred on that image. Both
 * children are shifted down by the rounded rotation value, and rotation also sets the wheel angle,
 * so one state drives both position and turn. Drag deltas go out through onDragDelta, while drag
 * stops and wheel presses hand rotation and the offset animatable to the settle helpers, which
 * report through onSpin. returnOffset and restartTrigger decide how many posters the wheel
 * reveals.
 */
package co.jaltavo.app.spinner

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.constraintlayout.compose.ConstraintLayoutScope

import co.jaltavo.app.core.model.titles.Title

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.math.roundToInt

/**
 * Content of the spinner layout: the draggable spinner image and the poster wheel constrained to it.
 */
@Suppress("FunctionName", "ClassName", "ktlint:standard:class-signature",)
class SpinnerContent(
    private val contentTracker: MutableState<Unit>,
    private val constraintRef: ConstraintLayoutScope,
    private val onSpinnerStart: () -> Unit,
    private val titles: List<Int>,
    private val rotation: MutableFloatState,
    private val onSelect: (Boolean) -> Unit,
    private val onDragEnd: () -> Unit,
    private val interactionSource: MutableInteractionSource,
    private val offset: Animatable<Float, AnimationVector1D>,
    private val returnOffset: Animatable<Float, AnimationVector1D>,
    private val maxOffset: Float,
    private val drawableIds: List<Int>,
    private val selected: MutableState<Title?>,
    private val onSpinnerSelect: (Int) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val imageIndex: MutableIntState,
    private val onDragDelta: (Float) -> Unit,
    private val onDragStop: (Float) -> Unit,
    private val isDragging: MutableState<Boolean>,
    private val onSpin: (Boolean) -> Unit,
    private val restartTrigger: MutableFloatState,
) {
    /**
     * Declared as operator invoke so a held instance can be called like a composable function, as
     * content().
     */
    @Suppress("LongMethod", "ComplexMethod", "NestedBlockDepth")
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        constraintRef.apply {
            // Clears the references made in the previous composition, so createRefs below hands
            // out a fresh pair each time this runs.
            reset()
            val (imageRef, wheelRef) = createRefs()
            // titles holds drawable resource ids; an imageIndex outside 0 until titles.size throws
            // IndexOutOfBoundsException here.
            val id = titles[imageIndex.intValue]

            // Both draggable modifiers share one interactionSource: vertical drags pass delta as
            // is, horizontal drags pass it negated, so dragging right by 10 px reports -10f. Each
            // delta also clears the selection with onSelect(false) and calls onDragEnd. The final
            // offset moves the image vertically by rotation, so 12.6f becomes 13 px.
            Image(
                painter = painterResource(id),
                contentDescription = "Spinner",
                modifier =
                    Modifier
                        .fillMaxSize()
                        .graphicsLayer { clip = true }
                        .constrainAs(imageRef) { centerTo(parent) }
                        .draggable(
                            state =
                                rememberDraggableState(onDelta = { delta ->
                                    onDragDelta(
                                        delta,
                                    )
                                    onSelect(false)
                                    onDragEnd()
                                }),
                            orientation = Orientation.Vertical,
                            enabled = true,
                            interactionSource = interactionSource,
                            startDragImmediately = false,
                            onDragStopped = {
                                spinnerDragStart(
                                    rotation = rotation,
                                    animatable = offset,
                                    onResult = onSpin,
                                )
                            },
                        ).draggable(
                            state =
                                rememberDraggableState(onDelta = { delta ->
                                    onDragDelta(
                                        -delta,
                                    )
                                    onSelect(false)
                                    onDragEnd()
                                }),
                            orientation = Orientation.Horizontal,
                            enabled = true,
                            interactionSource = interactionSource,
                            startDragImmediately = false,
                            onDragStopped = {
                                spinnerDragSettle(
                                    rotation = rotation,
                                    animatable = offset,
                                    onResult = onSpin,
                                )
                            },
                        ).offset { IntOffset(0, rotation.floatValue.roundToInt()) },
                contentScale = ContentScale.d,
            )
            // The wheel angle falls as rotation grows: rotation 30.4f gives 119.6f, rounded to
            // 120, and rotation 0f gives 150.
            val angle = 150f - rotation.floatValue
            val spinnerRotation = angle.roundToInt()
            // While returnOffset animates, its live value is used; once it stops, the count
            // becomes 0f if restartTrigger is exactly 0f, otherwise maxOffset, so 8f when
            // maxOffset is 8f.
            val revealedCount =
                if (returnOffset.isRunning) {
                    returnOffset.value
                } else {
                    when (restartTrigger.floatValue) {
                        0f -> 0f
                        else -> maxOffset
                    }
                }
            // Highest index of the spinner's item list.
            val maxIndex = spinnerSlots.size - 1
            // Passed to the wheel unchanged as remainingSlotsInPeriod; the same restartTrigger
            // value also chose revealedCount above.
            val constrainedRevealedCount = restartTrigger.floatValue

            // The wheel is centred on the image and gets the same vertical offset. Poster
            // selection writes straight into selected, clicks forward the index to
            // onSpinnerSelect, a press calls onDragEnd and then settles, and a release ends any
            // running returnOffset animation.
            PosterWheel(
                modifier =
                    Modifier
                        .constrainAs(wheelRef) { centerTo(imageRef) }
                        .offset { IntOffset(0, rotation.floatValue.roundToInt()) },
                images = drawableIds,
                angle = spinnerRotation,
                revealedCount = revealedCount,
                maxRevealedN = maxOffset,
                maxIndex = maxIndex,
                remainingSlotsInPeriod = constrainedRevealedCount,
                selectedTitle = { title -> selected.value = title },
                onClick = { index -> onSpinnerSelect(index) },
                interactionSource = interactionSource,
                onPress = { _, _ ->
                    onDragEnd()
                    coroutineScope.launch {
                        // launch returns at once, so the press callback does not wait, and
                        // rotation is read when the coroutine runs rather than at the moment of
                        // the press.
                        spinnerRotationSettle(
                            rotation = rotation,
                            animatable = offset,
                            onResult = onSpin,
                        )
                    }
                },
                onRelease = {
                    coroutineScope.launch { spinnerSpinIfIdle(animatable = returnOffset) }
                },
            )
        }
    }
}
