package co.jaltavo.app.swipewithfriends

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import co.jaltavo.app.spinner.ProgressContentLambda

/**
 * The screen of [SwipeWithFriendsFragment]: the progress indicator until the view model holds the
 * game's title stack. The game's card stack (SwipeWithFriendsContent) is not drawn here, so none
 * of the navigation callbacks is called from this screen.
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
    val state by remember(viewModel) { viewModel.state.asFlow() }.collectAsState(SwipeWithFriendsState.Idle)
    if (state == SwipeWithFriendsState.Idle) ProgressContentLambda()
}
