/*
 * Draws a spinner screen: a wheel drawn from an ordered list of frame drawables, action buttons,
 * status text during a spin, and a preview of the title picked when the spin ends. Two Animatables
 * drive it. `rotation` advances the frame over a fixed distance when a spin starts, and
 * `dragAnimatable` eases the drag offset back to its rest value of 150 after a drag.
 * updateDragOffset turns each vertical drag delta into a new offset and starts a spin once an
 * upward drag cannot be absorbed. settleSpinner re-enables spinning and runs the ease-back, and
 * the frame shown is recomputed on each composition from rotation plus how far the offset sits
 * below 150.
 */
package co.jaltavo.app.spinner

import androidx.annotation.StringRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.ExperimentalFoundationApi
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.feature.spinner.R
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.spinner.SpinnerEntryPoint
import co.jaltavo.app.core.ui.extensions.vibrate
import co.jaltavo.app.core.ui.video.TitlePreviewVideoView
import events.Event
import kotlinx.coroutines.launch
import reactions.ReactionUpdate
import theme.AppColorScheme
import theme.AppTypography
import theme.GradientEnd
import theme.GradientStart
import theme.SpinnerBackground
import theme.TextColor
import kotlin.math.abs

/**
 * Button that fills its row and styles itself from `enabled`: a GradientStart-to-GradientEnd fill
 * with bold text, or a flat secondaryContainer fill with normal text. `enabled` is never passed to
 * Button, so every tap reaches onClick. Callers that must ignore taps check their own state, as
 * the spin button does with spinEnabled.
 */
@Composable
fun SpinnerActionButton(
    modifier: Modifier,
    @StringRes textRes: Int,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Row(modifier = modifier) {
        // The disabled case repeats one colour so the same horizontalGradient call yields a flat
        // fill.
        val colors = if (enabled) {
            listOf(GradientStart, GradientEnd)
        } else {
            listOf(AppColorScheme.secondaryContainer, AppColorScheme.secondaryContainer)
        }
        // A transparent container lets the gradient drawn by the background modifier show through
        // the button.
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .height(40.dp)
                .background(Brush.horizontalGradient(colors), RoundedCornerShape(8.dp))
                .padding(0.dp)
                .weight(1f),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
        ) {
            Text(
                text = stringResource(textRes),
                color = TextColor,
                fontWeight = if (enabled) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}

/**
 * Assembles the spinner screen and owns all its state. A spin can start from the spin button or
 * from an upward drag on the wheel or the poster wheel. It ends with PosterWheel reporting a pick
 * through onTitleSelected, which shows SpinnerTitlePreview once the rotation has reached its
 * target.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Spinner(
    navController: NavController,
    titles: List<Title>,
    selectedIndex: Int,
    entries: List<Filter>?,
    closeSpinner: () -> Unit,
    openTitle: (Title) -> Unit,
    openFilter: () -> Unit,
    loadMoreTitles: () -> Unit,
    queueStateChangeListener: (Title, QueueMediaButton.QueueState) -> Unit,
    updateActionLiveData: LiveData<Event<ReactionUpdate>>,
    point: SpinnerEntryPoint?,
    nightMode: Boolean,
    large: Boolean
) {
    // Spins and settles launched here run in this composition's scope, so they are cancelled when
    // Spinner leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val frames = remember { spinnerFrameIds }
    // Counts frames advanced by the current spin. It uses plain remember, so after recreation it
    // restarts at 0 while the saved spinDistance does not.
    val rotation = remember { Animatable(0f) }
    // Drives only the ease-back of the drag offset to 150 in settleSpinner.
    val dragAnimatable = remember { Animatable(0f) }
    // Holds the drag offset, with 150 as the rest position; upward drags lower it.
    // updateDragOffset only writes values from 0 to 150, and settling returns it to 150.
    val dragOffset = rememberSaveable { mutableFloatStateOf(150f) }
    // Reading the animatable during composition recomposes Spinner on each animation frame.
    // Copying the value keeps dragOffset, which frameIndex reads, in step while the ease-back
    // runs.
    if (dragAnimatable.isRunning) {
        dragOffset.floatValue = dragAnimatable.value
    }
    val canDecrease = remember { mutableStateOf(true) }
    val canIncrease = remember { mutableStateOf(true) }
    // False from the start of a spin until settleSpinner sets it back. It gates the draggable, the
    // spin tap and the spin call inside updateDragOffset.
    val spinEnabled = remember { mutableStateOf(true) }
    // Holds the frame index of the previous composition; after the update below it is also the
    // index of the drawn wheel image.
    val previousFrame = rememberSaveable { mutableIntStateOf(0) }
    // Non-zero once a spin has started. It is saved across recreation so the LaunchedEffect in the
    // wheel box can resume the spin; nightMode clears it.
    val spinDistance = rememberSaveable { mutableFloatStateOf(0f) }
    // Example: rotation 0 and dragOffset 100 give 0 + 50 = 50, so frame 50. At the end of a spin,
    // rotation 3332 with offset 150 gives 3332 mod 119 = 0 (3332 = 119 × 28). Both terms are
    // non-negative, so the index runs from 0 to 118.
    val frameIndex =
        (rotation.value.toInt() + (150f - dragOffset.floatValue).toInt()) % (spinnerFrameIds.size - 1)
    // spinRounds stays 8 in this code, so spinTarget is 119 × 3.5 × 8 = 3332 rotation units.
    val spinRounds = remember { mutableIntStateOf(8) }
    val spinTarget = (spinnerFrameIds.size - 1) * 3.5f * spinRounds.intValue
    // Short haptic tick when the spinner passes frame 54
    if (previousFrame.intValue < 54 && 54 <= frameIndex) {
        // The test compares with the previous composition's frame, so a jump over 54 between
        // recompositions still triggers. Each wrap of frameIndex back below 54 allows another
        // tick.
        LocalContext.current.vibrate(50L, 64)
    }
    // Must follow the haptic test, which needs the old value; the Image below then reads the new
    // one.
    previousFrame.intValue = frameIndex
    // Set by PosterWheel's onTitleSelected and cleared by spin, so the old pick is hidden during a
    // new spin.
    val selectedTitle = rememberSaveable { mutableStateOf<Title?>(null) }
    // Saved and passed into the preview, so the mute choice survives recreation and later
    // previews.
    val soundState = rememberSaveable { mutableStateOf(TitlePreviewVideoView.SoundState.MUTED) }
    val updateAction = updateActionLiveData.observeAsState()
    // remember builds one player per entry into composition and reuses it for every preview. The
    // DisposableEffect releases it when Spinner leaves, and playWhenReady is reapplied on every
    // composition.
    val exoPlayer = remember { mutableStateOf(ExoPlayer.Builder(context).build()) }
    exoPlayer.value.playWhenReady = true
    DisposableEffect(Unit) {
        onDispose { exoPlayer.value.release() }
    }
    // Runs once on entry. In nightMode it drops any saved pick and spin distance, which keeps both
    // the preview and the resume effect off.
    LaunchedEffect(Unit) {
        if (nightMode) {
            selectedTitle.value = null
            spinDistance.floatValue = 0f
        }
    }
    // The entry point chooses the string resource that is inserted into the headline format below;
    // a null or unlisted point uses the else branch. remember has no key, so a later different
    // point does not change it.
    val titleRes = remember {
        mutableIntStateOf(
            when (point) {
                SpinnerEntryPoint.FREE_FOR_ME -> 2132017832
                SpinnerEntryPoint.THEATRES -> 2132017836
                SpinnerEntryPoint.PAID -> 2132017833
                SpinnerEntryPoint.SOON -> 2132017835
                SpinnerEntryPoint.LOVED -> 2132018041
                SpinnerEntryPoint.LIKED -> 2132018040
                SpinnerEntryPoint.MEH -> 2132018042
                SpinnerEntryPoint.DISLIKED -> 2132018038
                SpinnerEntryPoint.WATCHED -> 2132018047
                SpinnerEntryPoint.CUSTOM -> 2132018036
                SpinnerEntryPoint.FILTER -> 2132018039
                else -> 2132017235
            }
        )
    }
    // Shared by PosterWheel, the long-press layer and the wheel's draggable so they report
    // interactions through one source.
    val interactionSource = remember { MutableInteractionSource() }
    // These setters are remembered so updateDragOffset gets the same lambdas each composition;
    // setDragOffset is rebuilt each time.
    val setCanDecrease: (Boolean) -> Unit = remember { { canDecrease.value = it } }
    val setCanIncrease: (Boolean) -> Unit = remember { { canIncrease.value = it } }
    val setSpinEnabled: (Boolean) -> Unit = remember { { spinEnabled.value = it } }
    val setDragOffset: (Float) -> Unit = { dragOffset.floatValue = it }
    // Order matters. The pick is cleared first so the preview hides. spinDistance is then set to
    // the full target (3332 with 8 rounds), and spinning is disabled to block re-entry. More
    // titles are requested, and the 4000 ms animation starts.
    val spin: () -> Unit = {
        selectedTitle.value = null
        spinDistance.floatValue = (spinnerFrameIds.size - 1) * 3.5f * spinRounds.intValue
        spinEnabled.value = false
        loadMoreTitles()
        scope.launch { startSpinner(rotation, 4000, spinDistance.floatValue) }
    }
    // Screen width in dp, used only for the bottom spacer's height.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    Box(modifier = Modifier.fillMaxSize()) {
        Column {
            Column {
                IconButton(
                    onClick = { closeSpinner() },
                    modifier = Modifier
                        .size(48.dp)
                        .padding(8.dp)
                        .align(Alignment.End)
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    // Highlighted only when filter entries exist and the entry point is FILTER,
                    // but openFilter runs on any tap.
                    SpinnerActionButton(
                        Modifier.weight(1f),
                        2132018039,
                        !entries.isNullOrEmpty() && point == SpinnerEntryPoint.FILTER,
                        openFilter
                    )
                    // The custom spinner button appears only in the large layout and is
                    // highlighted only for the CUSTOM entry point.
                    if (large) {
                        Spacer(modifier = Modifier.width(16.dp))
                        SpinnerActionButton(
                            Modifier.weight(1f),
                            2132018036,
                            point == SpinnerEntryPoint.CUSTOM,
                            { navController.navigateToCustomSpinner() }
                        )
                    }
                }
            }
            // weight(1f) gives this box the column height left after the buttons and spacers.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(SpinnerBackground)
            ) {
                // Status text shows only while a spin animates and before a title is picked.
                if (rotation.isRunning && selectedTitle.value == null) {
                    Column(modifier = Modifier.align(Alignment.Center)) {
                        // The threshold is 3332 / 3.5 × 2 = 1904 rotation units. Below it the
                        // headline and subtitle show; from there to the end a single other string
                        // shows.
                        if (rotation.value < spinTarget / 3.5 * 2) {
                            val headline = LocalContext.current.getString(
                                2132018044,
                                LocalContext.current.getString(titleRes.intValue)
                            )
                            Text(
                                text = headline,
                                modifier = Modifier.fillMaxWidth(),
                                color = TextColor,
                                textAlign = TextAlign.Center,
                                style = AppTypography.titleLarge
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            // Joins filter names with ", " (for example "A, B"); with no entries
                            // it formats a string with selectedIndex. It is cut with an ellipsis
                            // after two lines.
                            val subtitle = if (!entries.isNullOrEmpty()) {
                                entries.map { it.name }.joinToString(", ")
                            } else {
                                LocalContext.current.getString(2132018046, selectedIndex)
                            }
                            Text(
                                text = subtitle,
                                modifier = Modifier
                                    .padding(horizontal = 32.dp)
                                    .fillMaxWidth(),
                                color = TextColor,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = AppTypography.bodyLarge
                            )
                        } else {
                            Text(
                                text = LocalContext.current.getString(2132018045),
                                modifier = Modifier.fillMaxWidth(),
                                color = TextColor,
                                textAlign = TextAlign.Center,
                                style = AppTypography.titleLarge
                            )
                        }
                    }
                }
                // The preview needs three things: a pick, a rotation that has reached its target
                // (its animation is done), and a non-zero spinDistance. The last excludes the
                // initial state, where value and target are both 0.
                if (selectedTitle.value != null &&
                    rotation.value == rotation.targetValue && spinDistance.floatValue != 0f
                ) {
                    // The non-null check in the condition above holds here.
                    val title = selectedTitle.value!!
                    // The reaction update only applies when it refers to the title being shown
                    val updatedTitleId = updateAction.value?.data?.titleId
                    val reaction = if (updatedTitleId == selectedTitle.value?.id) {
                        updateAction.value?.data?.reaction
                    } else {
                        null
                    }
                    // The queue callback reads selectedTitle when invoked instead of capturing
                    // `title`.
                    SpinnerTitlePreview(
                        title,
                        soundState.value,
                        { soundState.value = it },
                        { openTitle(it) },
                        { inQueue: QueueMediaButton.QueueState ->
                            selectedTitle.value?.let { queueStateChangeListener(it, inQueue) }
                        },
                        reaction,
                        exoPlayer.value,
                        null
                    )
                }
                // Keyed on Unit, so it runs once per entry into composition. rotation is not saved
                // but spinDistance is, so after recreation a non-zero distance with rotation short
                // of the target restarts the spin from 0 to spinTarget.
                LaunchedEffect(Unit) {
                    if (spinDistance.floatValue != 0f && rotation.value != spinTarget) {
                        spinEnabled.value = false
                        loadMoreTitles()
                        scope.launch { startSpinner(rotation, 4000, spinTarget) }
                    }
                }
            }
            // The spin button (the compiled spinner's SpinButton, started by SpinnerStartAction): a tap spins
            // as dragging the wheel up past its rest offset does.
            SpinnerActionButton(
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                R.string.spinner_spin,
                spinEnabled.value,
                { if (spinEnabled.value) spin() }
            )
            // Fixed gap below the spin button.
            Spacer(modifier = Modifier.height(24.dp))
            // Height grows with screen width; a 360 dp wide screen gives about 235 dp of space,
            // which the bottom-aligned layers draw over.
            Spacer(modifier = Modifier.height((screenWidth / 1.5347885f).dp))
        }
        // The titles' posters around the wheel; the one under the pointer when the spin ends is the pick.
        PosterWheel(
            modifier = Modifier.align(Alignment.BottomCenter),
            titles = titles,
            selectedIndex = 0,
            dragOffset = rotation.value,
            pointerHeight = spinTarget,
            yOffset = titles.size,
            selectedIndexOffset = 0f,
            onTitleSelected = { selectedTitle.value = it },
            openTitle = openTitle,
            interactionSource = interactionSource,
            dispatchDrag = { delta, stopped ->
                if (stopped) {
                    // A drag end from the poster wheel settles exactly as the wheel image's drag
                    // end does. It is launched because dispatchDrag is not a suspend function.
                    scope.launch { settleSpinner(dragOffset.floatValue, dragAnimatable, setSpinEnabled) }
                } else {
                    // Passes the current offset and spinEnabled at the moment of the drag event.
                    updateDragOffset(delta, dragOffset.floatValue, spinEnabled.value, setCanDecrease, setCanIncrease, setDragOffset, spin)
                }
            },
            onLogClick = { scope.launch { rotation.stop() } }
        )
        // Bottom-aligned layer holding the wheel image. The offscreen compositing strategy renders
        // its content into a separate buffer. A long press stops rotation, which makes the running
        // animateTo in startSpinner end with a CancellationException.
        ConstraintLayout(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onLongClick = { scope.launch { rotation.stop() } },
                    onClick = {}
                )
                .fillMaxWidth()
        ) {
            // The wheel is pinned to the layout's bottom edge.
            val wheel = createRef()
            // Vertical drags on the frame image go through updateDragOffset, and only while
            // spinEnabled is true.
            Image(
                painter = painterResource(frames[previousFrame.intValue]),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .constrainAs(wheel) { bottom.linkTo(parent.bottom) }
                    .fillMaxWidth()
                    .draggable(
                        state = rememberDraggableState { delta ->
                            updateDragOffset(
                                delta,
                                dragOffset.floatValue,
                                spinEnabled.value,
                                setCanDecrease,
                                setCanIncrease,
                                setDragOffset,
                                spin
                            )
                        },
                        orientation = Orientation.Vertical,
                        enabled = spinEnabled.value,
                        interactionSource = interactionSource,
                        onDragStopped = {
                            settleSpinner(dragOffset.floatValue, dragAnimatable, setSpinEnabled)
                        }
                    )
            )
        }
    }
}

/**
 * positionX is the drag delta and positionY is the current offset. It reports whether the offset
 * can still decrease (above 0) or increase (below 150), then moves the offset or starts a spin.
 */
fun updateDragOffset(
    positionX: Float,
    positionY: Float,
    canDrag: Boolean,
    setCanDecrease: (Boolean) -> Unit,
    setCanIncrease: (Boolean) -> Unit,
    setOffset: (Float) -> Unit,
    spin: () -> Unit
) {
    val hasOffset = positionY > 0f
    setCanDecrease(hasOffset)
    val belowMax = positionY < 150f
    setCanIncrease(belowMax)
    if (positionX < 0f) {
        // An upward delta is absorbed if the offset stays at or above 0. For example, offset 100
        // with delta −30 gives 70.
        if (hasOffset && positionY - abs(positionX) >= 0f) {
            setOffset(positionY - abs(positionX))
            return
        }
        // An upward delta that cannot be absorbed starts a spin. For example, offset 10 with delta
        // −15 would give −5, so spin runs if canDrag is true.
        if (canDrag) {
            spin()
            return
        }
    } else if (belowMax) {
        val newOffset = positionY + positionX
        if (newOffset <= 150f) {
            setOffset(newOffset)
        }
    }
}

/**
 * Animates `animatable` to the distance `frames` over `ident` milliseconds, slowing at the end. It
 * suspends until the animation finishes or is stopped.
 */
suspend fun startSpinner(
    animatable: Animatable<Float, AnimationVector1D>,
    ident: Int,
    frames: Float
) {
    val startValue = animatable.value
    // Snapping to 0 makes every spin cover the full distance, whatever value a previous or stopped
    // spin left behind.
    animatable.snapTo(0f)
    animatable.animateTo(frames, tween(durationMillis = ident, easing = LinearOutSlowInEasing))
    // A second run happens only when the animatable did not start at 0. Its initial velocity is
    // 1.5 times the value the first run reached.
    if (startValue != 0f) {
        animatable.animateTo(
            frames,
            tween(durationMillis = ident, easing = LinearOutSlowInEasing),
            initialVelocity = animatable.value * 1.5f
        )
    }
}

/**
 * maxOffset is the drag offset when the drag stopped. It re-enables spinning and, unless already
 * at rest, eases the offset back to 150 through `animatable`.
 */
suspend fun settleSpinner(
    maxOffset: Float,
    animatable: Animatable<Float, AnimationVector1D>,
    updateDraggable: (Boolean) -> Unit
) {
    // Called first, so spinning becomes available again even when no ease-back is needed.
    updateDraggable(true)
    if (maxOffset == 150f) {
        return
    }
    // Animates from `maxOffset` back to 150. `Spinner` copies each value into the drag
    // offset while this runs.
    animatable.snapTo(maxOffset)
    returnPositionAnimation(animatable, 150f)
}

/**
 * Used by settleSpinner; it suspends until the 350 ms tween ends or is cancelled.
 */
suspend fun returnPositionAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    positionX: Float
) {
    // Starts where the caller left the animatable and reaches positionX in 350 ms.
    animatable.animateTo(positionX, tween(durationMillis = 350, easing = FastOutSlowInEasing))
}

@JvmField
val spinnerFrameIds = listOf(
    R.drawable.spinner_00,
    R.drawable.spinner_01,
    R.drawable.spinner_02,
    R.drawable.spinner_03,
    R.drawable.spinner_04,
    R.drawable.spinner_05,
    R.drawable.spinner_06,
    R.drawable.spinner_07,
    R.drawable.spinner_08,
    R.drawable.spinner_09,
    R.drawable.spinner_10,
    R.drawable.spinner_11,
    R.drawable.spinner_12,
    R.drawable.spinner_13,
    R.drawable.spinner_14,
    R.drawable.spinner_15,
    R.drawable.spinner_16,
    R.drawable.spinner_17,
    R.drawable.spinner_18,
    R.drawable.spinner_19,
    R.drawable.spinner_20,
    R.drawable.spinner_21,
    R.drawable.spinner_22,
    R.drawable.spinner_23,
    R.drawable.spinner_24,
    R.drawable.spinner_25,
    R.drawable.spinner_26,
    R.drawable.spinner_27,
    R.drawable.spinner_28,
    R.drawable.spinner_29,
    R.drawable.spinner_30,
    R.drawable.spinner_31,
    R.drawable.spinner_32,
    R.drawable.spinner_33,
    R.drawable.spinner_34,
    R.drawable.spinner_35,
    R.drawable.spinner_36,
    R.drawable.spinner_37,
    R.drawable.spinner_38,
    R.drawable.spinner_39,
    R.drawable.spinner_40,
    R.drawable.spinner_41,
    R.drawable.spinner_42,
    R.drawable.spinner_43,
    R.drawable.spinner_44,
    R.drawable.spinner_45,
    R.drawable.spinner_46,
    R.drawable.spinner_47,
    R.drawable.spinner_48,
    R.drawable.spinner_49,
    R.drawable.spinner_50,
    R.drawable.spinner_51,
    R.drawable.spinner_52,
    R.drawable.spinner_53,
    R.drawable.spinner_54,
    R.drawable.spinner_55,
    R.drawable.spinner_56,
    R.drawable.spinner_57,
    R.drawable.spinner_58,
    R.drawable.spinner_59,
    R.drawable.spinner_60,
    R.drawable.spinner_61,
    R.drawable.spinner_62,
    R.drawable.spinner_63,
    R.drawable.spinner_64,
    R.drawable.spinner_65,
    R.drawable.spinner_66,
    R.drawable.spinner_67,
    R.drawable.spinner_68,
    R.drawable.spinner_69,
    R.drawable.spinner_70,
    R.drawable.spinner_71,
    R.drawable.spinner_72,
    R.drawable.spinner_73,
    R.drawable.spinner_74,
    R.drawable.spinner_75,
    R.drawable.spinner_76,
    R.drawable.spinner_77,
    R.drawable.spinner_78,
    R.drawable.spinner_79,
    R.drawable.spinner_80,
    R.drawable.spinner_81,
    R.drawable.spinner_82,
    R.drawable.spinner_83,
    R.drawable.spinner_84,
    R.drawable.spinner_85,
    R.drawable.spinner_86,
    R.drawable.spinner_87,
    R.drawable.spinner_88,
    R.drawable.spinner_89,
    R.drawable.spinner_90,
    R.drawable.spinner_91,
    R.drawable.spinner_92,
    R.drawable.spinner_93,
    R.drawable.spinner_94,
    R.drawable.spinner_95,
    R.drawable.spinner_96,
    R.drawable.spinner_97,
    R.drawable.spinner_98,
    R.drawable.spinner_99,
    R.drawable.spinner_100,
    R.drawable.spinner_101,
    R.drawable.spinner_102,
    R.drawable.spinner_103,
    R.drawable.spinner_104,
    R.drawable.spinner_105,
    R.drawable.spinner_106,
    R.drawable.spinner_107,
    R.drawable.spinner_108,
    R.drawable.spinner_109,
    R.drawable.spinner_110,
    R.drawable.spinner_111,
    R.drawable.spinner_112,
    R.drawable.spinner_113,
    R.drawable.spinner_114,
    R.drawable.spinner_115,
    R.drawable.spinner_116,
    R.drawable.spinner_117,
    R.drawable.spinner_118,
    R.drawable.spinner_119,
)
