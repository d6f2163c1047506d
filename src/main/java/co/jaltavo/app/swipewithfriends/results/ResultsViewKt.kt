/*
 * Renders the results of a shared swiping game: two overlapping avatars, a count of matched
 * titles, a four-column poster grid, and buttons to end the game or keep swiping. ResultsScreen
 * observes the selected-titles LiveData, draws nothing until it holds a value, then passes that
 * snapshot to ResultsView. ResultsView lays everything out from its parameters alone and writes
 * the yes and no counts back into MutableLiveData owned by the caller. ResultsButton is the
 * full-width button used for both actions. Confetti is composed after the main column, so it draws
 * on top, and only when requested and at least one title matched.
 */
package co.jaltavo.app.swipewithfriends.results

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.swipewithfriends.R
import androidx.compose.runtime.LaunchedEffect
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import org.koin.androidx.compose.koinViewModel
import theme.GradientEnd
import theme.GradientStart
import theme.SwipeWithFriendsColors
import theme.SwipeWithFriendsTypography

@Composable
fun ResultsButton(
    @StringRes textRes: Int,
    color: Color,
    containerColor: Color,
    onClick: () -> Unit
) {
    // The Row gives the button a parent in which weight(1f) stretches it to the full width left
    // after padding: 16dp at the sides, 8dp above and 24dp below.
    Row(
        modifier = Modifier
            .padding(16.dp, 8.dp, 16.dp, 24.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .height(40.dp)
                .weight(1f),
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
            ),
            shape = RoundedCornerShape(8.dp),
        ) {
            Text(
                text = stringResource(textRes),
                color = color
            )
        }
    }
}

/**
 * Holds no state of its own. yesCount and noCount are only written here, and every click is handed
 * back through the callbacks.
 */
@Composable
fun ResultsView(
    game: Game,
    modifier: Modifier,
    titleList: List<Title>,
    selectedTitles: List<Title>,
    showConfetti: Boolean,
    openTitle: (Title?) -> Unit,
    onYesClick: () -> Unit,
    onNoClick: () -> Unit,
    yesCount: MutableLiveData<Int>,
    noCount: MutableLiveData<Int>
) {
    // Runs whenever either list changes and publishes the split, e.g. 10 titles with 3 selected
    // give yes 3 and no 7.
    LaunchedEffect(selectedTitles, titleList) {
        yesCount.value = selectedTitles.size
        noCount.value = titleList.size - selectedTitles.size
    }

    // The column fills the screen, and the two theme colours form a linear gradient that runs
    // diagonally from the top-left corner.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        GradientStart,
                        GradientEnd
                    ),
                )
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Spacer(modifier = Modifier.height(24.dp))

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
        ) {
            // This reference positions the first user's avatar, even though it is named header.
            val header = createRef()
            val userTwo = createRef()

            // The owner's and the collaborator's avatars, 44dp each, overlapping by half
            // (ResultsAvatarsContent as source).
            AndroidView(UserOneAvatarFactory(game), Modifier.size(44.dp).constrainAs(header) {
                top.linkTo(parent.top)
                // Centring between start and end with a 22dp end margin moves this avatar's centre
                // 11dp left of the middle. The second avatar moves 11dp right, so the centres are
                // 22dp apart, half of the 44dp width.
                linkTo(parent.start, parent.end, endMargin = 22.dp)
            })
            AndroidView(UserTwoAvatarFactory(game), Modifier.size(44.dp).constrainAs(userTwo) {
                top.linkTo(parent.top)
                linkTo(parent.start, parent.end, startMargin = 22.dp)
            })
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The plural form is chosen from the real count, which is also the format argument
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = pluralStringResource(
                R.plurals.titleCountTemplate,
                selectedTitles.size,
                selectedTitles.size
            ),
            textAlign = TextAlign.Center,
            color = SwipeWithFriendsColors.onSurface,
            style = SwipeWithFriendsTypography.headlineMedium
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The subtitle appears only when at least one title matched, so an empty result shows just
        // the zero count.
        if (selectedTitles.isNotEmpty()) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = LocalContext.current.getString(R.string.matches_you),
                textAlign = TextAlign.Center,
                color = SwipeWithFriendsColors.onSurfaceVariant,
                style = SwipeWithFriendsTypography.bodyLarge
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // weight(1f) gives the grid all the height left over between the header and the buttons,
        // so the grid scrolls while the buttons stay at the bottom.
        LazyVerticalGrid(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                )
                .weight(1f)
                .fillMaxWidth(),
            columns = GridCells.Fixed(4),
            state = rememberLazyGridState(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each cell is 250dp tall and clipped to rounded corners. semantics(true) merges the
            // cell into one accessibility node, and a tap passes that cell's title to openTitle.
            items(selectedTitles) { title ->
                Column(
                    modifier = Modifier
                        .height(250.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .semantics(true) {}
                        .clickable { openTitle(title) },
                    verticalArrangement = Arrangement.Bottom,
                ) {
                    AsyncImage(
                        modifier = Modifier.fillMaxHeight(),
                        model = title.posterImage?.imageUrl,
                        contentDescription = null,
                    )
                }
            }
        }

        // The end-now button needs at least two matches: with 1 match only keep swiping is shown,
        // with 2 both are.
        if (selectedTitles.size >= 2) {
            ResultsButton(
                textRes = R.string.results_end_now,
                color = SwipeWithFriendsColors.onPrimary,
                containerColor = SwipeWithFriendsColors.primary,
                onClick = onYesClick
            )
        }

        // Keep swiping is always offered, whatever the number of matches.
        ResultsButton(
            textRes = R.string.results_keep_swiping,
            color = SwipeWithFriendsColors.onSecondaryContainer,
            containerColor = SwipeWithFriendsColors.secondaryContainer,
            onClick = onNoClick
        )
    }

    if (showConfetti) {
        // The composition loads whenever confetti is requested, but it is drawn only when there is
        // a match.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.confetti)
        )
        val confettiProgress = animateLottieCompositionAsState(composition)
        if (selectedTitles.isNotEmpty()) {
            // Progress is passed as a lambda, so each frame reads the latest animated value.
            LottieAnimation(
                composition = composition,
                progress = { confettiProgress.progress }
            )
        }
    }
}

@Composable
fun ResultsScreen(
    game: Game,
    modifier: Modifier = Modifier,
    titleList: List<Title>,
    selectedTitles: LiveData<List<Title>>,
    viewModel: ResultsViewModel = koinViewModel(),
    showConfetti: Boolean,
    openTitle: (Title?) -> Unit,
    onSpinnerPressed: (List<Title>) -> Unit,
    closeResultView: () -> Unit,
    yesCount: MutableLiveData<Int>,
    noCount: MutableLiveData<Int>,
) {
    // distinctUntilChanged stops an equal list from being emitted again. observeAsState starts as
    // null, so the screen stays empty until the first emission.
    val selected = selectedTitles.distinctUntilChanged().observeAsState().value
    if (selected != null) {
        // onYesClick captures the list from this composition, so the spinner gets the same titles
        // the grid is showing.
        ResultsView(
            game = game,
            modifier = modifier,
            titleList = titleList,
            selectedTitles = selected,
            showConfetti = showConfetti,
            openTitle = openTitle,
            onYesClick = { onSpinnerPressed(selected) },
            onNoClick = remember(viewModel, closeResultView) {
                {
                    // The remembered lambda is keyed on viewModel and closeResultView, so it keeps
                    // the same instance across recompositions until one of them changes.
                    closeResultView()
                }
            },
            yesCount = yesCount,
            noCount = noCount
        )
    }
}
