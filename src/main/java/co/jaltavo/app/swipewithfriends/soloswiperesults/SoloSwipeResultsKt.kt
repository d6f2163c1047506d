/*
 * Draws the results screen of a solo swipe game from an observed list of selected titles. The
 * entry composable stamps each title with the view model's source and records reviewed ids from
 * the review event. It then wraps every button callback so the view model logs first and the
 * caller's callback runs second. The content composable chooses between an empty-state layout and
 * a list layout. Both layouts build their buttons with the shared ActionButton. The view model's
 * reviewedTitleIds list and the caller's noCount LiveData are passed down, and the list layout
 * reads noCount to pick what its first button does.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged

import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.SingleLiveEvent
import co.jaltavo.app.swipewithfriends.LifecycleEventEffect
import co.jaltavo.app.swipewithfriends.R

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import org.koin.androidx.compose.koinViewModel

import app.ui.style.AppColors
import app.ui.style.AppTypography

/**
 * The entry point keeps no state of its own beyond the distinct-filtered LiveData it remembers per
 * selectedTitles instance; yesCount, noCount and dismissedTitles are only forwarded to logging or
 * to the content.
 */
@Composable
fun SoloSwipeResults(
    modifier: Modifier = Modifier,
    viewModel: SoloSwipeResultsViewModel = koinViewModel(),
    titleList: List<Title>,
    selectedTitles: LiveData<List<Title>>,
    dismissedTitles: List<Title>,
    showAnimation: Boolean,
    openReviewTitleSheet: (Title, Reaction?) -> Unit,
    onFinishGamePressed: () -> Unit,
    onPlayAgainPressed: () -> Unit,
    onContinuePressed: () -> Unit,
    yesCount: MutableLiveData<Int>,
    noCount: MutableLiveData<Int>,
    reviewSubmittedEvent: SingleLiveEvent<String?>
) {
    // The list is observed, and until it holds a value this
    // screen draws nothing.
    val titles = remember(selectedTitles) { selectedTitles.distinctUntilChanged() }
        .observeAsState()
        .value

    if (titles != null) {
        // This assignment runs on every composition that reaches this branch, not once, so each
        // recomposition sets the source on every title again.
        titles.forEach { title ->
            title.source = viewModel.titleSource
        }

        // Each non-null id read from the event is appended to reviewedTitleIds; that list is a
        // plain ArrayList rather than Compose state, so adding to it does not by itself trigger
        // recomposition, and the items see it when they are next composed.
        reviewSubmittedEvent.observeAsState().value?.let { traktId ->
            viewModel.reviewedTitleIds.add(traktId)
        }

        LifecycleEventEffect(null) { _, _ -> }

        // Each wrapped callback logs before delegating, so the logging call sees the titles as
        // they are at the moment of the press. Play again is the only one that logs the full
        // titleList, the dismissed titles and both counters as well.
        SoloSwipeResultsContent(
            modifier = modifier,
            titles = titles,
            openReviewTitleSheet = openReviewTitleSheet,
            showAnimation = showAnimation,
            onFinishGamePressed = {
                viewModel.logGameResultsFinished(titles)
                onFinishGamePressed()
            },
            onPlayAgainPressed = {
                viewModel.logGamePlayedAgain(
                    titleList,
                    titles,
                    dismissedTitles,
                    noCount,
                    yesCount
                )
                onPlayAgainPressed()
            },
            onContinuePressed = {
                viewModel.logGameContinued(titles)
                onContinuePressed()
            },
            noCount = noCount,
            reviewedTitleIds = viewModel.reviewedTitleIds
        )
    }
}

/**
 * Picks a layout by whether any titles were selected.
 */
@Composable
fun SoloSwipeResultsContent(
    modifier: Modifier = Modifier,
    titles: List<Title>,
    openReviewTitleSheet: (Title, Reaction?) -> Unit,
    showAnimation: Boolean,
    onFinishGamePressed: () -> Unit,
    onPlayAgainPressed: () -> Unit,
    onContinuePressed: () -> Unit,
    noCount: MutableLiveData<Int>,
    reviewedTitleIds: ArrayList<String>
) {
    // An empty list never reaches TitleResultsList from here, so the isEmpty branches inside that
    // composable only matter when it is called directly.
    if (titles.isEmpty()) {
        NoMatchesContent(
            modifier,
            onPlayAgainPressed,
            onContinuePressed
        )
    } else {
        TitleResultsList(
            modifier,
            titles,
            showAnimation,
            openReviewTitleSheet,
            onFinishGamePressed,
            onPlayAgainPressed,
            onContinuePressed,
            noCount,
            reviewedTitleIds
        )
    }
}


/**
 * Lays out a header, a scrolling list of results and a bottom row of two buttons in one gradient
 * column, then adds the party animation after that column.
 */
@Composable
fun TitleResultsList(
    modifier: Modifier = Modifier,
    titles: List<Title>,
    showAnimation: Boolean,
    openReviewTitleSheet: (Title, Reaction?) -> Unit,
    onFinishGamePressed: () -> Unit,
    onPlayAgainPressed: () -> Unit,
    onContinuePressed: () -> Unit,
    noCount: MutableLiveData<Int>,
    reviewedTitleIds: ArrayList<String>
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        AppColors.colorPrimary,
                        AppColors.colorOnPrimary
                    )
                )
            )
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        // The real count is passed both as the quantity and as the format argument, so the
        // locale's own plural rules choose the form that fits it.
        Text(
            pluralStringResource(
                R.plurals.match,
                titles.size,
                titles.size
            ),
            color = AppColors.colorScheme.q,
            textAlign = TextAlign.Center,
            style = AppTypography.typography.e,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The subtitle is only shown when there is at least one match; the 8dp spacer above it is
        // drawn either way.
        if (titles.isNotEmpty()) {
            Text(
                LocalContext.current.getString(R.string.queue_when_ready),
                color = AppColors.colorScheme.s,
                textAlign = TextAlign.Center,
                style = AppTypography.typography.j,
                modifier = Modifier.fillMaxWidth()
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // One fixed column makes the grid act as a vertical list. weight(1f) gives it all height
        // left over after the header and the button row, so the buttons stay on screen however
        // many titles there are.
        LazyVerticalGrid(
            columns = GridCells.Fixed(1),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f)
                .fillMaxWidth(),
            state = rememberLazyGridState(),
            content = {
                itemsIndexed(
                    titles
                ) { _, title ->
                    TitleResultItem(
                        title,
                        reviewedTitleIds,
                        openReviewTitleSheet
                    )
                }
            }
        )

        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The first button's action is chosen in order: no titles gives play again, otherwise
            // a noCount of at least one gives continue, otherwise finish. For example, with three
            // matches and noCount at 2 it continues, and with noCount at 0 it finishes. When
            // titles is non-empty, noCount must already hold a value, since the !! throws on null.
            ActionButton(
                modifier = Modifier.weight(1f),
                labelResId = if (titles.isEmpty()) R.string.play_again else R.string.contribute_matches,
                textColor = AppColors.colorScheme.b,
                containerColor = AppColors.colorScheme.a,
                onClick = if (titles.isEmpty()) {
                    onPlayAgainPressed
                } else if (noCount.value!! >= 1) {
                    onContinuePressed
                } else {
                    onFinishGamePressed
                }
            )

            Spacer(modifier = Modifier.width(16.dp))

            // The second button mirrors the first: with matches it offers play again, and with
            // none it offers finish.
            ActionButton(
                modifier = Modifier.weight(1f),
                labelResId = if (titles.isEmpty()) R.string.finish_game else R.string.play_again,
                textColor = AppColors.colorScheme.i,
                containerColor = AppColors.colorScheme.h,
                onClick = if (titles.isEmpty()) onFinishGamePressed else onPlayAgainPressed
            )
        }
    }

    // The composition is loaded from the raw resource whenever showAnimation is true, but it is
    // drawn only when there are matches. It is emitted as a sibling after the column, so where it
    // lands depends on the caller's layout. The progress state plays the composition once, with
    // the library's default iterations.
    if (showAnimation) {
        val composition =
            rememberLottieComposition(
                LottieCompositionSpec.RawRes(
                    R.raw.party
                )
            )
        val progress =
            animateLottieCompositionAsState(composition.value)
        if (titles.isNotEmpty()) {
            LottieAnimation(
                composition.value,
                { progress.value },
            )
        }
    }
}

/**
 * Stacks two full-size columns in one Box: the first centres the message and the second pins the
 * buttons to the bottom edge. The 64dp spacer at the end of the first column lifts the message
 * above the true centre, away from the buttons.
 */
@Composable
fun NoMatchesContent(
    modifier: Modifier,
    onPlayAgainPressed: () -> Unit,
    onContinuePressed: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        AppColors.colorPrimary,
                        AppColors.colorOnPrimary
                    )
                )
            )
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
            modifier = Modifier.fillMaxSize()
        ) {
            Image(
                painterResource(R.drawable.emoji_sad),
                contentDescription = "Emoji sad",
                modifier = Modifier
                    .fillMaxWidth()
                    .size(48.dp)
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Zero is given both as the plural quantity and as the format argument, so the
            // locale's zero or other form is chosen, matching how the list header counts.
            Text(
                text = pluralStringResource(R.plurals.match, 0, 0),
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTypography.typography.d,
                color = AppColors.colorSecondary,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = LocalContext.current.getString(R.string.send_follow_up),
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTypography.typography.k,
                color = AppColors.colorScheme.s,
            )
            Spacer(modifier = Modifier.height(64.dp))
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Bottom,
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp)
            ) {
                // In this layout the buttons are fixed: play again first, and the second button
                // always calls onContinuePressed without consulting any counter.
                ActionButton(
                    modifier = Modifier
                        .weight(1f),
                    labelResId = R.string.play_again,
                    textColor = AppColors.colorScheme.b,
                    containerColor = AppColors.colorScheme.a,
                    onClick = onPlayAgainPressed
                )
                Spacer(modifier = Modifier.width(16.dp))
                ActionButton(
                    modifier = Modifier
                        .weight(1f),
                    labelResId = R.string.contribute_matches,
                    textColor = AppColors.colorScheme.i,
                    containerColor = AppColors.colorScheme.h,
                    onClick = onContinuePressed
                )
            }
        }
    }
}

/**
 * The caller's modifier sizes the outer Row, and the Button's weight(1f) makes it fill that width.
 * The label is cut to one line with an ellipsis, so long translations never grow the button past
 * its 40dp height.
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    @StringRes labelResId: Int,
    textColor: Color,
    containerColor: Color,
    onClick: () -> Unit
) {
    Row(modifier = modifier) {
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .height(40.dp)
                .weight(1f),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
            )
        ) {
            Text(
                text = stringResource(labelResId),
                color = textColor,
                textAlign = TextAlign.Center,
                style = AppTypography.typography.d,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * A shorter 32dp button with the caller's container colour. Its content is not built here: a fixed
 * label resource, the icon and both colours are handed to ReactionButton.
 */
@Composable
fun CompactActionButton(
    modifier: Modifier,
    labelColor: Color,
    @DrawableRes iconRes: Int,
    iconColor: Color,
    containerColor: Color,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .height(32.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
            )
        ) {
            ReactionButton(R.string.compact_action_label, iconRes, iconColor, labelColor)
        }
    }
}
