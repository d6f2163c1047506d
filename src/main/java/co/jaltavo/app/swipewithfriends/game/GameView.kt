/*
 * Renders a swipe game screen: a stack of title cards the player likes or dismisses, a header, a
 * finish action and a row of matched titles. Timed solo games also get a countdown ring and a
 * wobbling hint. When a match event arrives through a LiveData, GameView stores the title and
 * steps a state through START, MIDDLE, END and GONE with delays in a LaunchedEffect. Animated
 * values for the chip's position, size, rotation and alpha, and for the overlay, follow that
 * state. Layout callbacks write measured card and list positions in dp into shared float states,
 * which the chip animations read as targets, so the chip flies from the stack to the centre and
 * into the list.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.swipewithfriends.LifecycleEventEffect
import co.jaltavo.app.swipewithfriends.components.pulse
import co.jaltavo.app.swipewithfriends.components.rememberPulseState
import kotlin.math.ceil
import kotlinx.coroutines.delay
import app.ui.style.AppColors
import app.ui.style.AppTypography

@Composable
fun CountdownTimerView(
    modifier: Modifier,
    totalSeconds: Int,
    paddingDp: Dp,
    strokeWidth: Dp = 5.dp,
    textColor: Color = Color.Red,
    timerColor: Color = Color.White.copy(alpha = 0.05f),
    backgroundTimerColor: Color = Color.White,
    startTimer: Boolean = true,
    onTimerFinished: () -> Unit,
) {
    // require throws IllegalArgumentException for zero or negative input, which also keeps the
    // later division by totalTimeMillis away from zero.
    require(totalSeconds > 0) { "Total time must be positive." }

    // Seconds are widened to Long milliseconds before multiplying; for example, 60 gives 60000.
    val totalTimeMillis = totalSeconds * 1000L
    // Without remember keys, this state is set once from the first totalTimeMillis and then only
    // changed by the ticking loop below.
    var timeLeftMillis by remember { mutableLongStateOf(totalTimeMillis) }
    var isRunning by remember { mutableStateOf(true) }
    // Fraction of time left, clamped to 0..1; for example, 45000 of 60000 gives 0.75.
    val progress = remember(timeLeftMillis, totalTimeMillis) {
        (timeLeftMillis.toFloat() / totalTimeMillis).coerceIn(0f, 1f)
    }
    // Each one-second drop in progress becomes a 300 ms sweep, so the arc shrinks smoothly instead
    // of jumping.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = 300)
    )

    // Timer logic
    LaunchedEffect(totalSeconds, isRunning) {
        // The effect restarts when totalSeconds or isRunning changes. Once the countdown has
        // finished, isRunning is false, so a relaunch returns here and the finish callback is not
        // repeated.
        if (!isRunning) return@LaunchedEffect
        // Each pass waits one second and removes 1000 ms, floored at zero, so 60 seconds takes 60
        // passes before the loop ends.
        while (timeLeftMillis > 0) {
            delay(1000L)
            timeLeftMillis = (timeLeftMillis - 1000L).coerceAtLeast(0L)
        }
        // isRunning is cleared before the callback runs. The relaunch this triggers hits the early
        // return above, so onTimerFinished fires once per countdown.
        isRunning = false
        onTimerFinished()
    }

    // drawArc works in pixels, so the Dp stroke is converted with the current density.
    val strokeWidthPx = with(LocalDensity.current) { strokeWidth.toPx() }
    // The scale for the per-second text pulse starts at 1, its resting size.
    val textScale = remember { Animatable(1f) }

    // Remaining seconds to display
    val remainingSeconds = ceil(timeLeftMillis / 1000.0).toInt()
    // Pulses the seconds text on every tick
    LaunchedEffect(remainingSeconds) {
        // The effect is keyed on remainingSeconds, so it runs once per displayed second. This
        // guard skips the pulse on first composition, when nothing has elapsed yet. ceil shows 59
        // for anything from 58001 to 59000 ms.
        if (timeLeftMillis < totalTimeMillis) {
            // The text grows to 1.2 over 150 ms and returns over 150 ms. The 300 ms total fits
            // inside the one-second tick.
            textScale.animateTo(1.2f, tween(durationMillis = 150))
            textScale.animateTo(1f, tween(durationMillis = 150))
        }
    }

    // Timer UI
    Box(
        modifier = modifier.size(paddingDp),
        contentAlignment = Alignment.Center
    ) {
        // The first arc draws the full faint track. The second starts at -90 degrees, the top, and
        // sweeps clockwise in proportion to progress; at 0.5 it covers 180 degrees.
        Canvas(modifier = Modifier.matchParentSize()) {
            drawArc(
                color = timerColor,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                style = Stroke(width = strokeWidthPx)
            )
            drawArc(
                color = textColor,
                startAngle = -90f,
                sweepAngle = 360f * animatedProgress,
                useCenter = false,
                style = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)
            )
        }

        // Label sizes scale with paddingDp: with 80.dp the digits are about 26.7 sp and the unit
        // label about 13.3 sp. The digits switch to textColor once 5 or fewer seconds remain.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {

            Text(
                text = "$remainingSeconds",
                modifier = Modifier.graphicsLayer {
                    // Scaling inside graphicsLayer only changes drawing, so the pulse does not
                    // move the layout around it.
                    scaleX = textScale.value
                    scaleY = textScale.value
                },
                color = if (remainingSeconds <= 5) textColor else backgroundTimerColor,
                fontSize = (paddingDp.value / 3).sp,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = "SEC",
                color = backgroundTimerColor,
                fontSize = (paddingDp.value / 6).sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Wires the game UI together. Swipe results go to onTitleSelected or onTitleDismissed. Taps open a
 * title. The finish text, back press and last card all report false through onFinishGamePressed,
 * and only the timer's expiry reports true.
 */
@Composable
fun GameView(
    modifier: Modifier = Modifier,
    game: Game?,
    type: GameType,
    titles: List<Title>,
    onSelectedTitles: LiveData<List<Title>>,
    onTitleSelected: (Title) -> Unit,
    onTitleDismissed: (Title) -> Unit,
    openTitle: (Title) -> Unit,
    onTitleMatchedEvent: MutableLiveData<Title?>,
    onFinishGamePressed: (Boolean) -> Unit,
) {
    LifecycleEventEffect(null) { _, _ -> }

    // A system back press is routed to the same finish callback as the finish text.
    BackHandler { onFinishGamePressed(false) }

    // The titles are captured once, so card indices from the stack keep pointing into the same
    // list across recompositions.
    val cardTitles = remember { titles }
    val pulseState = rememberPulseState()
    val density = LocalDensity.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // The state starts at GONE. Every chip and overlay target below is chosen from it through
    // currentState.
    val animationState = remember { mutableStateOf(GameAnimationState.GONE) }
    val cardLeft = remember { mutableFloatStateOf(0f) }
    val cardHeight = remember { mutableFloatStateOf(0f) }
    val cardTop = remember { mutableFloatStateOf(0f) }
    val matchedCardWidth = remember { mutableFloatStateOf(0f) }
    val matchedCardHeight = remember { mutableFloatStateOf(0f) }
    val matchedListX = remember { mutableFloatStateOf(0f) }
    val matchedListY = remember { mutableFloatStateOf(0f) }
    val matchedTitle = remember { mutableStateOf<Title?>(null) }
    val instructionOffsetX = remember { mutableFloatStateOf(0f) }
    val screenHeightState = remember { mutableStateOf(screenHeight) }
    val instructionTextRes = remember { mutableIntStateOf(2132018087) }

    // The matched title chip flies from the card stack to the matched list
    val chipOffsetX by animateFloatAsState(
        targetValue = when (currentState(animationState)) {
            // At START the chip sits near the top left at (10, 230) dp. At MIDDLE it is centred
            // horizontally; for example, a 400 dp screen and a 272 dp card give 64. At END and
            // GONE it targets the matched list's reported position.
            GameAnimationState.START -> 10f
            GameAnimationState.MIDDLE -> screenWidth.value / 2 - matchedCardWidth.floatValue / 2
            else -> matchedListX.floatValue
        },
        animationSpec = spring(),
        label = "chipOffsetX"
    )
    val chipOffsetY by animateFloatAsState(
        targetValue = when (currentState(animationState)) {
            GameAnimationState.START -> 230f
            // The chip is centred vertically on the card area. Because cardHeight and
            // matchedCardHeight are written from the same measurement, this works out to cardTop.
            GameAnimationState.MIDDLE ->
                cardTop.floatValue + (cardHeight.floatValue - matchedCardHeight.floatValue) / 2f
            else -> matchedListY.floatValue
        },
        animationSpec = spring(),
        label = "chipOffsetY"
    )
    val chipRotation by animateFloatAsState(
        targetValue = when (currentState(animationState)) {
            GameAnimationState.START -> -25f
            else -> 0f
        },
        animationSpec = spring(),
        label = "chipRotation"
    )
    // Alpha is 0 at START and GONE, so the chip fades in while flying to the centre and fades out
    // after reaching the list.
    val chipAlpha by animateFloatAsState(
        targetValue = when (currentState(animationState)) {
            GameAnimationState.MIDDLE, GameAnimationState.END -> 1f
            else -> 0f
        },
        animationSpec = spring(),
        label = "chipAlpha"
    )
    // The chip keeps the card's width while large, then shrinks to 44 by 64 dp, the same size
    // avatarStack uses, so it lands matching a list entry.
    val chipWidth by animateDpAsState(
        targetValue = when (currentState(animationState)) {
            GameAnimationState.START -> matchedCardWidth.floatValue.dp
            GameAnimationState.MIDDLE -> matchedCardWidth.floatValue.dp
            else -> 44.dp
        },
        animationSpec = spring()
    )
    val chipHeight by animateDpAsState(
        targetValue = when (currentState(animationState)) {
            // While large, the chip is 85% of the card height; a 400 dp card gives 340 dp.
            GameAnimationState.START -> (matchedCardHeight.floatValue * 0.85f).dp
            GameAnimationState.MIDDLE -> (matchedCardHeight.floatValue * 0.85f).dp
            else -> 64.dp
        },
        animationSpec = spring()
    )
    val chipCornerRadius by animateDpAsState(
        targetValue = when (currentState(animationState)) {
            GameAnimationState.START, GameAnimationState.MIDDLE -> 16.dp
            else -> 2.dp
        },
        animationSpec = spring()
    )
    // The background dims to 0.9 only while the chip is shown in the centre.
    val overlayAlpha by animateFloatAsState(
        targetValue = when (currentState(animationState)) {
            GameAnimationState.MIDDLE -> 0.9f
            else -> 0f
        },
        animationSpec = spring(),
        label = "overlayAlpha"
    )
    // During MIDDLE the instruction moves to 84% of the way down the card. Otherwise it sits 72 dp
    // above the bottom of the screen height captured at first composition.
    val instructionOffsetY by animateFloatAsState(
        targetValue = when (currentState(animationState)) {
            GameAnimationState.MIDDLE -> cardTop.floatValue + cardHeight.floatValue * 0.84f
            else -> screenHeightState.value.value - 72f
        },
        animationSpec = spring(),
        label = "instructionOffsetY"
    )
    val instructionFontSize by animateFloatAsState(
        targetValue = when (currentState(animationState)) {
            GameAnimationState.MIDDLE -> 22.sp.value
            else -> 16.sp.value
        },
        animationSpec = spring(),
        label = "instructionFontSize"
    )

    // Steps the match animation through its states
    LaunchedEffect(currentState(animationState)) {
        // Each assignment changes the effect key, which relaunches the effect for the next step.
        // The steps take 300, 1500 and 500 ms, and GONE stops the chain.
        when (currentState(animationState)) {
            GameAnimationState.START -> {
                delay(300L)
                animationState.value = GameAnimationState.MIDDLE
            }
            GameAnimationState.MIDDLE -> {
                delay(1500L)
                animationState.value = GameAnimationState.END
            }
            GameAnimationState.END -> {
                delay(500L)
                animationState.value = GameAnimationState.GONE
            }
            else -> Unit
        }
    }

    // For a non-null event, the title is stored and, keyed on it, the effect starts the animation
    // and resets the event to null. The null makes this block skip on the next pass and lets the
    // same title be posted again later.
    onTitleMatchedEvent.distinctUntilChanged().observeAsState().value?.let { title ->
        matchedTitle.value = title
        LaunchedEffect(matchedTitle.value) {
            animationState.value = GameAnimationState.START
            onTitleMatchedEvent.value = null
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(AppColors.gradientTop, AppColors.gradientBottom)))
    ) {
        // A swipe commits past a quarter of the measured dimension; for example, 1000 px of width
        // needs 250 px of drag.
        val swipeState = rememberCardStackState(
            animationSpec = tween(durationMillis = 400),
            horizontalThreshold = { it / 4 },
            verticalThreshold = { it / 4 }
        )

        // The stack is only composed when there are titles, so index lookups below never see an
        // empty list.
        if (cardTitles.isNotEmpty()) {
            SwipeCardStack(
                Modifier
                    .padding(64.dp)
                    .fillMaxSize()
                    .systemBarsPadding()
                    .align(Alignment.Center)
                    .onGloballyPositioned { coordinates ->
                        with(density) {
                            // Pixel positions are converted to dp values because the chip offsets
                            // and sizes use .dp. They are rewritten on every layout pass.
                            val position = coordinates.positionInRoot()
                            cardTop.floatValue = position.y.toDp().value
                            cardLeft.floatValue = position.x.toDp().value
                            cardHeight.floatValue = coordinates.size.height.toDp().value
                            matchedCardWidth.floatValue = coordinates.size.width.toDp().value
                            matchedCardHeight.floatValue = coordinates.size.height.toDp().value
                        }
                    },
                null,
                swipeState,
                { index, liked ->
                    val title = cardTitles[index]
                    // The outcome callback runs first. The last card then also ends the game with
                    // false.
                    if (liked) onTitleSelected(title) else onTitleDismissed(title)
                    if (index == cardTitles.lastIndex) onFinishGamePressed(false)
                },
                { index -> openTitle(cardTitles[index]) },
                { index -> cardTitles.getOrNull(index) }
            )
        }

        // This flag picks the finish label and whether the countdown or the animated instruction
        // is shown.
        val isTimedSolo = type is GameType.Solo.TimedSolo
        Column(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.End
            ) {
                // Both branches finish with false and differ only in the string resource they
                // show.
                if (isTimedSolo) {
                    Text(
                        text = LocalContext.current.getString(2132018095),
                        modifier = Modifier
                            .clickable { onFinishGamePressed(false) }
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        color = AppColors.finishText,
                        style = AppTypography.styles.label
                    )
                } else {
                    Text(
                        text = LocalContext.current.getString(2132018077),
                        modifier = Modifier
                            .clickable { onFinishGamePressed(false) }
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        color = AppColors.finishText,
                        style = AppTypography.styles.label
                    )
                }
            }

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .height(44.dp)
                    .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(8.dp))
            ) {
                // The header is centred inside the 44 dp bar by linking it to the parent on all
                // sides.
                val headerRef = createRef()
                GameHeader(
                    modifier = Modifier.constrainAs(headerRef) { centerTo(parent) },
                    game = game,
                    type = type
                )
            }
        }

        // The matched list reports its root position in dp, which the END and GONE chip targets
        // read.
        onSelectedTitles.distinctUntilChanged().observeAsState().value?.let { selectedTitles ->
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 28.dp, end = 24.dp, bottom = 28.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom
            ) {
                MatchedCardView(
                    modifier = Modifier.wrapContentSize(),
                    items = selectedTitles,
                    onPositioned = { offset ->
                        matchedListX.floatValue = offset.x
                        matchedListY.floatValue = offset.y
                    }
                )
            }
        }

        // The overlay and chip are only composed after the first match. matchedTitle is not reset
        // afterwards, so at GONE they stay composed with alpha 0.
        if (matchedTitle.value != null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.overlay.copy(alpha = overlayAlpha))
            )
            // The modifier order matters here: offset moves the chip, size applies the animated
            // dimensions, then rotation and alpha act on the result.
            Card(
                modifier = Modifier
                    .offset(chipOffsetX.dp, chipOffsetY.dp)
                    .size(chipWidth, chipHeight)
                    .rotate(chipRotation)
                    .alpha(chipAlpha),
                shape = RoundedCornerShape(32.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.chipBackground)
            ) {
                // Clipping with the animated radius rounds the poster from 16 dp down to 2 dp as
                // the chip shrinks.
                matchedTitle.value?.let { title ->
                    titleChip(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(chipCornerRadius)),
                        availableTitle = title
                    )
                }
            }
        }

        if (isTimedSolo) {
            // Passing true on expiry is the only way this screen distinguishes a time-out from a
            // manual finish.
            CountdownTimerView(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(16.dp),
                totalSeconds = (type as GameType.Solo.TimedSolo).duration,
                paddingDp = 80.dp,
                onTimerFinished = { onFinishGamePressed(true) }
            )

            val isWobbling = remember { mutableStateOf(false) }
            WobblingText(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 48.dp),
                text = stringResource(2132018087),
                isWobbling = isWobbling.value
            )
            // Wobbling starts halfway through. For example, 60 seconds gives a delay of 30000 ms.
            // The type check smart-casts type to read duration.
            LaunchedEffect(Unit) {
                if (type is GameType.Solo.TimedSolo) {
                    delay(type.duration * 1000L / 2)
                    isWobbling.value = true
                }
            }
        } else {
            // The text stays invisible until the first layout pass gives it a non-zero offset,
            // which avoids a visible jump. Centring example: a 400 dp screen and a 200 dp text
            // give 100. Text exactly as wide as the screen computes 0 and stays hidden.
            Text(
                text = LocalContext.current.getString(instructionTextRes.intValue),
                modifier = Modifier
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .offset(instructionOffsetX.floatValue.dp, instructionOffsetY.dp)
                    .alpha(if (instructionOffsetX.floatValue == 0f) 0f else 1f)
                    .pulse(pulseState)
                    .onGloballyPositioned { coordinates ->
                        // Centers the text horizontally on screen
                        instructionOffsetX.floatValue = with(density) {
                            (screenWidth - coordinates.size.width.toDp()).value / 2
                        }
                    },
                color = AppColors.palette.textPrimary,
                fontSize = instructionFontSize.sp,
                style = AppTypography.styles.label
            )
        }
    }
}

/**
 * Reading value during composition subscribes the caller, so each when block above recomposes on
 * every state change.
 */
fun currentState(animationState: MutableState<GameAnimationState>): GameAnimationState = animationState.value

/**
 * Shows the title at position in a fixed 44 by 64 dp card. position must be a valid index of
 * selectedTitle.
 */
@Composable
fun avatarStack(modifier: Modifier, selectedTitle: List<Title>, position: Int) {
    Card(
        modifier = modifier.size(44.dp, 64.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.thumbnailBackground)
    ) {
        titleChip(modifier = Modifier.fillMaxSize(), availableTitle = selectedTitle[position])
    }
}

@Composable
fun MatchedCardView(
    modifier: Modifier,
    items: List<Title>,
    onPositioned: (Offset) -> Unit
) {
    // Lays out the selected titles as an overlapping stack pinned to the end, and reports its
    // position in the root in dp.
    ConstraintLayout(
        modifier = modifier
            .wrapContentSize()
            .background(AppColors.matchedListBackground, RectangleShape)
    ) {
        val density = LocalDensity.current
        val stackRef = createRef()
        Box(
            modifier = Modifier
                .constrainAs(stackRef) { end.linkTo(parent.end) }
                .onGloballyPositioned { coordinates ->
                    val position = coordinates.positionInRoot()
                    with(density) {
                        onPositioned(Offset(position.x.toDp().value, position.y.toDp().value))
                    }
                }
        ) {
            // Each entry is shifted 8 dp further right than the one before, and later entries draw
            // on top; three items span offsets 0, 8 and 16 dp.
            items.indices.forEach { index ->
                avatarStack(Modifier.offset(x = (index * 8).dp), items, index)
            }
        }
    }
}

@Composable
fun titleChip(modifier: Modifier = Modifier, availableTitle: Title) {
    // Wraps TitlePoster in a Card so callers can size and clip the poster through the modifier.
    Card(modifier = modifier) {
        TitlePoster(title = availableTitle)
    }
}

@Composable
fun WobblingText(
    modifier: Modifier,
    text: String,
    isWobbling: Boolean,
    color: Color = AppColors.palette.textSecondary,
    wobbleColor: Color = Color.Red,
    dampingRatio: Float = 0.75f,
    stiffness: Float = 10000f,
    duration: Long = 200L,
) {
    // Rotation in degrees, applied through graphicsLayer so the wobble does not affect layout.
    val rotation = remember { Animatable(0f) }
    // Remembered without keys, so the loop keeps the damping and stiffness from first composition.
    val wobbleSpec = remember { spring<Float>(dampingRatio = dampingRatio, stiffness = stiffness) }
    val textColor by animateColorAsState(
        targetValue = if (isWobbling) wobbleColor else color,
        animationSpec = tween(durationMillis = 300)
    )
    // Each swing goes to plus or minus 3 degrees.
    val wobbleAngle = 3f

    // Keyed on isWobbling, so turning it off cancels the endless loop and the else branch springs
    // the text back to 0.
    LaunchedEffect(isWobbling) {
        if (isWobbling) {
            // One cycle springs to +3, then to -3, then pauses for duration (200 ms by default).
            // The loop only stops when the effect is cancelled.
            while (true) {
                rotation.animateTo(targetValue = wobbleAngle, animationSpec = wobbleSpec)
                rotation.animateTo(targetValue = -wobbleAngle, animationSpec = wobbleSpec)
                delay(duration)
            }
        } else {
            rotation.animateTo(
                targetValue = 0f,
                animationSpec = spring(dampingRatio = dampingRatio, stiffness = stiffness)
            )
        }
    }

    Text(
        text = text,
        modifier = modifier.graphicsLayer { rotationZ = rotation.value },
        color = textColor,
        style = AppTypography.styles.label
    )
}
