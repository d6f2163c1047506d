package co.jaltavo.app.feature.main.ui.profile

import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.BaseViewModel
import comments.CommentEditRequest
import k6.l_2
import state.CountriesUiState

/**
 * `kind` selects both the action and the expected type of `owner`; a mismatch throws
 * ClassCastException.
 */
class ProfileActions(val owner: Any, val kind: Int) : l_2 {
    override fun e(value: Any): Any =
        when (this.kind) {
            0 -> {
                val game = value as Game
                (this.owner as ProfileViewModel).gameSelected.l(game)
                Unit
            }

            // If the current state is null, the update receives null rather than a new state.
            1 -> {
                val user = value as User
                val profileState = (this.owner as ProfileViewModel).profileState
                val state = profileState.f() as ProfileState?
                BaseViewModel.update(profileState, state?.copy(user = user))
                Unit
            }

            // A user must be loaded, or `!!` throws. The trim drops the trailing space when the
            // input is empty, e.g. "msg" plus "" gives "msg".
            2 -> {
                val input = value as String
                val shareViewModel = this.owner as ProfileViewModel
                val state = shareViewModel.profileState.f() as ProfileState?
                val shareMessage = shareViewModel.shareUtils.buildShareMessage(state?.user!!)
                BaseViewModel.update(shareViewModel.shareActions, "$shareMessage $input".trim())
                Unit
            }

            else -> {
                // The only branch that returns a value: a copy of the feed item carrying the
                // edited text.
                val state = this.owner as CountriesUiState
                val target = (state.payload as CommentEditRequest).text
                val feedItem = value as FeedItem
                feedItem.copy(content = target)
            }
        }
}
