package co.jaltavo.app.swipewithfriends.game

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.foundation.background
import androidx.compose.ui.res.stringResource
import app.ui.style.AppColors
import co.jaltavo.app.R
import app.ui.style.AppTypography
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.swipewithfriends.components.PosterImage

/** Steps of the match animation: a matched title's chip appears, moves to the centre, then flies to the matched list. */
enum class GameAnimationState { START, MIDDLE, END, GONE }

/** A card stack state whose top card can be swiped left (pass) or right (like). */
@Composable
fun rememberCardStackState(
    animationSpec: AnimationSpec<Offset>,
    horizontalThreshold: (Float) -> Float,
    verticalThreshold: (Float) -> Float,
): CardStackState = remember {
    CardStackState(0, animationSpec, horizontalThreshold, verticalThreshold).apply {
        swiperState.allowedDirections = setOf(SwipeDirection.Left, SwipeDirection.Right)
    }
}

/**
 * The game's card stack: the card at the state's index on top of the next one. Dragging the top card
 * past the threshold swipes it (right likes, left passes) and reports its index; a tap on it reports
 * the index too. [item] gives the title at an index, or null past the last card.
 */
@Composable
fun SwipeCardStack(
    modifier: Modifier,
    itemKey: ((Int) -> Any)?,
    state: CardStackState,
    onSwiped: (index: Int, liked: Boolean) -> Unit,
    onClick: (index: Int) -> Unit,
    item: (index: Int) -> Title?,
) {
    val swiper = state.swiperState
    val index = state.indexState.intValue
    val scope = rememberCoroutineScope()
    Box(
        modifier.onSizeChanged {
            // SwiperState measures a swipe's distance with the card's width and height under these names.
            swiper.verticalOffsetState.intValue = it.width
            swiper.horizontalOffsetState.intValue = it.height
        },
    ) {
        item(index + 1)?.let { TitleCard(Modifier.fillMaxSize(), it) }
        val title = item(index)
        if (title != null) key(itemKey?.invoke(index) ?: title.id) {
            val dragAmount = remember { mutableStateOf(Offset.Zero) }
            val mutator = remember { DraggableMutator { delta -> swiper.offset += delta } }
            TitleCard(
                Modifier
                    .fillMaxSize()
                    .offset { swiper.offset.round() }
                    .rotate(swiper.offset.x / 40f)
                    .pointerInput(index) {
                        detectSwiperDrags(
                            scope,
                            onDragStarted = { swiper.isDragging = true },
                            onDragStopped = {
                                swiper.isDragging = false
                                finishSwipe(swiper) { direction ->
                                    state.indexState.intValue = index + 1
                                    onSwiped(index, direction == SwipeDirection.Right)
                                }
                            },
                            offsetState = dragAmount,
                            mutatorMutex = mutator,
                        )
                    }
                    .clickable { onClick(index) },
                title,
            )
        }
    }
}

/** One card of the stack: the title's poster with its name along the bottom. */
@Composable
fun TitleCard(modifier: Modifier, title: Title) {
    Box(modifier.background(AppColors.chipBackground)) {
        TitlePoster(title)
        Text(
            text = title.title,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, AppColors.overlay)))
                .padding(16.dp),
            color = AppColors.palette.textPrimary,
            style = AppTypography.typography.titleLarge,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** A title's poster, cropped to fill its card. */
@Composable
fun TitlePoster(title: Title) {
    PosterImage(title.posterImage?.imageUrl, Modifier.fillMaxSize(), ContentScale.Crop)
}

/** The players of a game with friends, host first; a solo game shows its mode. */
@Composable
fun GameHeader(modifier: Modifier, game: Game?, type: GameType) {
    val players = game?.let { listOf(it.gameOwner, it.collaborator).joinToString("  &  ") { user -> user.displayName.ifEmpty { user.handle } } }
    Row(modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = players ?: stringResource(if (type is GameType.Solo.TimedSolo) R.string.swf_timed_solo_header else R.string.swf_solo_header),
            color = AppColors.palette.textPrimary,
            style = AppTypography.styles.label,
        )
    }
}
