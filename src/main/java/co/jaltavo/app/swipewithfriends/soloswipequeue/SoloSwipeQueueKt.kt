/*
 * Builds the solo swipe queue screen: a gradient column with headers, a one-column grid of the
 * selected titles and a continue button at the bottom. SoloSwipeQueueContent is the stateful entry
 * point. It gets its view model from Koin and records ids arriving through the review-submitted
 * event into the view model's submittedTitles list. It also hands SelectedTitlesList callbacks
 * that set titles' reactions to Reaction.QUEUE. SelectedTitlesList only lays things out and passes
 * that same id list down to every row, so the list is shared state written by the callbacks and
 * read by the rows.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.jaltavo.app.R
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.SingleLiveEvent
import co.jaltavo.app.swipewithfriends.LifecycleEventEffect

import org.koin.androidx.compose.koinViewModel

import app.ui.style.AppColors
import app.ui.style.AppTypography

/**
 * Draws one full-width button, inset 16dp at the sides, 8dp above and 24dp below, labelled with
 * the swipe_continue string; each click only calls onContinuePressed.
 */
@Composable
fun ContinueButton(
    modifier: Modifier,
    textColor: Color,
    containerColor: Color,
    onContinuePressed: () -> Unit
) {
    Row(
        modifier = modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the 40dp-high button take all of the Row's width left after padding.
        Button(
            onClick = {
                onContinuePressed()
            },
            modifier = Modifier
                .height(40.dp)
                .weight(1f),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = containerColor),
            content = {
                Text(
                    text = stringResource(R.string.swipe_continue),
                    color = textColor,
                    fontSize = 14.sp,
                )
            }
        )
    }
}

/**
 * Wires the screen to SoloSwipeQueueViewModel: the titles and callbacks come from the caller,
 * while the view model supplies the reaction updater and the submitted-id list, which outlives
 * recomposition because it lives in the view model.
 */
@Composable
fun SoloSwipeQueueContent(
    modifier: Modifier = Modifier,
    viewModel: SoloSwipeQueueViewModel = koinViewModel(),
    selectedTitles: List<Title>,
    openTitle: (Title) -> Unit,
    openReviewTitleSheet: (Title, Boolean) -> Unit,
    onContinuePressed: () -> Unit,
    reviewSubmittedEvent: SingleLiveEvent<String?>
) {
    val submittedTitle = reviewSubmittedEvent.observeAsState()
    // This runs on every recomposition while the event holds a value, so the contains check keeps
    // an id from being added twice; a null value adds nothing.
    submittedTitle.value?.let { id ->
        if (!viewModel.submittedTitles.contains(id)) viewModel.submittedTitles.add(id)
    }

    LifecycleEventEffect(null) { _, _ -> }

    // A row's action first records the title's reaction as QUEUE, passing its current reaction and
    // null, then opens the review sheet with the row's boolean flag.
    SelectedTitlesList(
        modifier = modifier,
        selectedTitles = selectedTitles,
        openTitle = openTitle,
        onQueueStateChange = { title, viewReview ->
            viewModel.creationReactionUseCase.updateReaction(title.id, title.reaction, Reaction.QUEUE, null)
            openReviewTitleSheet(title, viewReview)
        },
        onContinuePressed = {
            if (selectedTitles.size == viewModel.submittedTitles.size) {
                // The counts match, so every selected title is treated as submitted and the caller
                // moves on.
                onContinuePressed()
            } else {
                // Otherwise this press only queues the remaining titles and marks them submitted,
                // without continuing. For example, with 3 selected and 1 submitted it queues 2 and
                // the list grows to 3, so the next press continues.
                val filteredTitles = selectedTitles.filter { selectedTitle ->
                    !viewModel.submittedTitles.contains(selectedTitle.id)
                }
                filteredTitles.forEach { viewModel.creationReactionUseCase.updateReaction(it.id, it.reaction, Reaction.QUEUE, null); viewModel.submittedTitles.add(it.id) }
            }
        },
        submittedTitles = viewModel.submittedTitles
    )
}

/**
 * Stateless layout of the queue; submittedTitles is passed unchanged to every row as
 * submittedTitleIds.
 */
@Composable
fun SelectedTitlesList(
    modifier: Modifier = Modifier,
    selectedTitles: List<Title>,
    openTitle: (Title) -> Unit,
    onQueueStateChange: (Title, Boolean) -> Unit,
    onContinuePressed: () -> Unit,
    submittedTitles: ArrayList<String>
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        AppColors.colorPrimary,
                        AppColors.colorOnPrimary
                    )
                )
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = LocalContext.current.getString(R.string.solos_swipe_queue_header),
            modifier = Modifier
                .fillMaxWidth(),
            color = AppColors.colorScheme.q,
            textAlign = TextAlign.Center,
            style = AppTypography.typography.e,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The swipe-to-rate line appears only when there is at least one title, while the header
        // above it is always shown.
        if (selectedTitles.isNotEmpty()) {
            Text(
                text = LocalContext.current.getString(R.string.swipe_to_rate_header),
                modifier = Modifier
                    .fillMaxWidth(),
                color = AppColors.colorScheme.s,
                textAlign = TextAlign.Center,
                style = AppTypography.typography.j,
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // weight(1f) gives the grid all height not used by the headers and button, which keeps the
        // button at the bottom and makes the list scroll. Items are keyed by title id, so ids must
        // be unique within selectedTitles, because a lazy grid rejects duplicate keys.
        LazyVerticalGrid(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f)
                .fillMaxWidth(),
            columns = GridCells.Fixed(1),
            state = rememberLazyGridState(),
            content = {
                items(
                    items = selectedTitles,
                    key = { title -> title.id },
                    itemContent = { selectedTitle ->
                        SelectedTitleFragment(
                            modifier = Modifier
                                .padding(4.dp),
                            title = selectedTitle,
                            openTitle = openTitle,
                            openReviewTitles = onQueueStateChange,
                            alwaysVisible = true,
                            showFavorite = false,
                            skipSelection = false,
                            showRating = false,
                            submittedTitleIds = submittedTitles
                        )
                    }
                )
            }
        )

        // As the column's last child, the button sits below the grid.
        ContinueButton(
            modifier = Modifier.fillMaxWidth(),
            textColor = AppColors.colorScheme.b,
            containerColor = AppColors.colorScheme.a,
            onContinuePressed = onContinuePressed
        )
    }
}
