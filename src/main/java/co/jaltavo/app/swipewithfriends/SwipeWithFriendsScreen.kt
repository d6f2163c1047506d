package co.jaltavo.app.swipewithfriends

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import androidx.lifecycle.Observer
import androidx.navigation.compose.rememberNavController
import co.jaltavo.app.core.common.local.PreferencesAction
import co.jaltavo.app.swipewithfriends.components.LoadingIndicator
import co.jaltavo.app.swipewithfriends.navigation.swipeNavHost

/**
 * The first content of [SwipeWithFriendsFragment]'s compose container (SwipeWithFriendsLifecycleContent
 * as source): the view model's state goes to the fragment's state handler (action 3), which sets the
 * loading indicator or the game as the container's content, and a matched title to its match handler
 * (action 9: badge animation and vibration). The fragment's navigation callbacks are the friends-plan
 * screens' and are not called by the game.
 */
@Composable
fun SwipeWithFriendsScreen(
    viewModel: SwipeWithFriendsViewModel,
    goBack: () -> Unit,
    onNavigateToTitleDetails: (mediaType: String, titleId: String) -> Unit,
    onNavigateToShowAllUsers: (usersIds: IntArray) -> Unit,
    onNavigateToSelectMember: () -> Unit,
    onNavigateToReviewTitle: (planId: Int, titleId: String, title: String) -> Unit,
) {
    val fragment = LocalView.current.findFragment<SwipeWithFriendsFragment>()
    // Registered once, after composition: the state handler replaces this content at once.
    DisposableEffect(fragment) {
        fragment.observe(viewModel.state, SwipeWithFriendsActionHandler<Unit>(fragment, 3))
        viewModel.matchedTitle.observe(fragment.viewLifecycleOwner, Observer(SwipeWithFriendsActionHandler<Unit>(fragment, 9)))
        onDispose { }
    }
}

/** The loading state's content (SwipeWithFriendsComposableSingletons' lambda as source). */
@Composable
fun SwipeWithFriendsLoading() = LoadingIndicator(Modifier)

/**
 * The game's content while the state is InitiateGame (SwipeWithFriendsContent.java as source): the
 * swipe navigation host with the game of the fragment's arguments and the fragment's handlers:
 * 0 swipe, 1 dismiss, 7 open a title, 2 finish pressed, 8 spinner with the matches.
 */
@Composable
fun SwipeWithFriendsContent(fragment: SwipeWithFriendsFragment) {
    val viewModel = fragment.viewModel
    val state = viewModel.state.value as SwipeWithFriendsState.InitiateGame
    val closeResults = remember(fragment) { FragmentActionSupplier(fragment, 2) }
    val endSoloGame = remember(fragment, state) { PreferencesAction(6, fragment, state) }
    swipeNavHost(
        rememberNavController(),
        ArrayList(state.titles),
        fragment.navArgs.game,
        fragment.navArgs.gameType,
        remember(fragment) { SwipeWithFriendsActionHandler<Unit>(fragment, 0) },
        remember(fragment) { SwipeWithFriendsActionHandler<Unit>(fragment, 1) },
        viewModel.selectedTitles,
        viewModel.swipedTitles,
        state.titleMatchLiveData,
        state.finishGameEvent,
        remember(fragment) { SwipeWithFriendsActionHandler<Unit>(fragment, 7) },
        remember(fragment) { SwipeWithFriendsActionHandler<Unit>(fragment, 2) },
        remember(fragment) { SwipeWithFriendsActionHandler<Unit>(fragment, 8) },
        { closeResults.invoke() },
        { endSoloGame() },
        remember(fragment) { SwipeWithFriendsResultCallback(fragment, 1) },
        viewModel.swipeCount,
        viewModel.skipCount,
        viewModel.gameFinishedEvent,
    )
}
