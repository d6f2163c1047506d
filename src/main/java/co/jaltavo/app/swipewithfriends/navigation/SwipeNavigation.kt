/*
 * Hosts the four swipe screens in one Compose navigation graph that starts on the swiping screen,
 * handing each screen the caller's titles, LiveData counters and callbacks. When finishGameEvent
 * emits, a launched effect moves to the solo or group results screen depending on the game type.
 * From solo results, the flow either ends on the profile view or continues to an add-to-queue
 * screen for the review titles. The remembered showResults flag is shared by both results screens
 * and controls their confetti or animation.
 */
package co.jaltavo.app.swipewithfriends.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.SingleLiveEvent
import co.jaltavo.app.swipewithfriends.game.GameView
import co.jaltavo.app.swipewithfriends.results.ResultsScreen
import co.jaltavo.app.swipewithfriends.soloswipequeue.SoloSwipeQueueContent
import co.jaltavo.app.swipewithfriends.soloswiperesults.SoloSwipeResults
import java.util.ArrayList

@Composable
internal fun swipeNavHost(
    navController: NavHostController,
    titles: ArrayList<Title>?,
    game: Game?,
    gameType: GameType,
    onTitleSelected: (Title) -> Unit,
    onTitleDismissed: (Title) -> Unit,
    onSelectedTitles: MutableLiveData<List<Title>>,
    reviewTitles: List<Title>?,
    onTitleMatchedEvent: MutableLiveData<Title?>,
    finishGameEvent: SingleLiveEvent<Unit>,
    openTitle: (Title) -> Unit,
    onFinishGamePressed: (Boolean) -> Unit,
    onSpinnerPressed: (List<Title>) -> Unit,
    closeResultView: () -> Unit,
    showProfileView: () -> Unit,
    openReviewTitleSheet: (Title, Reaction?) -> Unit,
    titleYesCount: MutableLiveData<Int>,
    titlesNoCount: MutableLiveData<Int>,
    reviewSubmittedEvent: SingleLiveEvent<String?>,
) {

    // Starts true and is set false only when navigating to results throws; being remembered, it
    // then stays false for the rest of this composition.
    var showResults by remember { mutableStateOf(true) }

    NavHost(
        navController = navController,
        startDestination = SwipeRoute.SwipeScreenRoute.route,
    ) {

        // Start destination of the graph; a null titles list reaches the screen as an empty list.
        composable(route = SwipeRoute.SwipeScreenRoute.route)
        { GameView(
            Modifier,
            game = game,
            type = gameType,
            titles = titles.orEmpty(),
            onSelectedTitles = onSelectedTitles,
            onTitleSelected = onTitleSelected,
            onTitleDismissed = onTitleDismissed,
            openTitle = { title -> openTitle(title) },
            onTitleMatchedEvent = onTitleMatchedEvent,
            onFinishGamePressed = onFinishGamePressed,
        ) }

        // The game is force-unwrapped here, so this route must only be opened while a game is set;
        // the finish effect opens it for every non-solo game type.
        composable(route = SwipeRoute.SwipeResultRoute.route)
        { ResultsScreen(
            game = game!!,
            Modifier,
            titleList = titles.orEmpty(),
            selectedTitles = onSelectedTitles,
            koinViewModel(),
            showConfetti = showResults,
            openTitle = { title -> title?.let(openTitle) },
            onSpinnerPressed = onSpinnerPressed,
            closeResultView = closeResultView,
            yesCount = titleYesCount,
            noCount = titlesNoCount,
        ) }


        // Solo results show reviewTitles as the dismissed list; its finish button leads to the
        // profile view and play again calls closeResultView.
        composable(route = SwipeRoute.SoloResultRoute.route)
        { SoloSwipeResults(
            Modifier,
            koinViewModel(),
            titleList = titles.orEmpty(),
            selectedTitles = onSelectedTitles,
            dismissedTitles = reviewTitles.orEmpty(),
            showAnimation = showResults,
            openReviewTitleSheet = openReviewTitleSheet,
            onFinishGamePressed = showProfileView,
            onPlayAgainPressed = closeResultView,
            onContinuePressed = {
                // With titles left to review, continue to the add-to-queue screen
                if (reviewTitles.isNullOrEmpty()) {
                    // Null or empty reviewTitles means there is nothing to queue, so the flow ends
                    // here.
                    showProfileView()
                } else {
                    navController.navigate(SwipeRoute.SoloAddToQueueRoute.route)
                }
            },
            yesCount = titleYesCount,
            noCount = titlesNoCount,
            reviewSubmittedEvent = reviewSubmittedEvent,
        ) }

        // The add-to-queue screen receives reviewTitles as its selected list, and the review sheet
        // always gets the title's own reaction, not the one the screen passes.
        composable(route = SwipeRoute.SoloAddToQueueRoute.route)
        { SoloSwipeQueueContent(
            Modifier,
            koinViewModel(),
            selectedTitles = reviewTitles.orEmpty(),
            openTitle = { title -> openTitle(title) },
            openReviewTitleSheet = { title, _ -> openReviewTitleSheet(title, title.reaction) },
            onContinuePressed = showProfileView,
            reviewSubmittedEvent = reviewSubmittedEvent
        ) }
    }



    // Navigate to the results screen once the game has finished
    val triggered = finishGameEvent.distinctUntilChanged().observeAsState().value
    // The effect restarts only when the observed value changes, so a second equal emission such as
    // another Unit does not navigate again.
    LaunchedEffect(triggered) {
        // Before finishGameEvent has emitted, observeAsState yields null, so the first composition
        // returns here without navigating.
        if (triggered == null) return@LaunchedEffect
        try {
            // Only GameType.Solo goes to the solo results route; every other game type goes to the
            // shared results route.
            when (gameType) {
                is GameType.Solo -> {
                    navController.navigate(SwipeRoute.SoloResultRoute.route){}
                }
                else -> {
                    navController.navigate(SwipeRoute.SwipeResultRoute.route){}
                }
            }

        } catch (e: Exception) {
            // A failed navigate, for example to a route missing from the graph, is swallowed; its
            // only effect is turning off the results confetti or animation.
            showResults = false
        }
    }
}
