/*
 * Implements one callback whose behavior is chosen by kind. Kinds 0 to 2 push a game, an updated
 * user or share text into a ProfileViewModel's LiveData. Any other kind returns a copy of a feed
 * item whose content is the text of a comment edit request. The owner must have the type that the
 * chosen kind casts it to.
 */
package co.jaltavo.app.feature.main.ui.profile

import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import commentmodel.CommentEditRequest
import functions.ActionHandler
import actions.ActionUpdate as CountriesUiState

class ProfileActions(val owner: Any, val kind: Int) : ActionHandler<Any, Any> {
    override fun invoke(value: Any): Any =
        when (this.kind) {
            0 -> {
                val game = value as Game
                (this.owner as ProfileViewModel).gameState.setLiveDataValue(game)
                Unit
            }

            1 -> {
                val user = value as User
                val profileState = (this.owner as ProfileViewModel).profileState
                val state = profileState.value
                // Copies the current state with the new user; if no state is set yet, null is
                // posted instead.
                profileState.setLiveDataValue(state?.copy(user = user))
                Unit
            }

            2 -> {
                val input = value as String
                val shareViewModel = this.owner as ProfileViewModel
                val state = shareViewModel.profileState.value
                val shareMessage = shareViewModel.shareUtils.getShareUserText(state?.user!!)
                // With empty input the trailing space is trimmed, so only the share message is
                // posted.
                shareViewModel.shareActions.setLiveDataValue("$shareMessage $input".trim())
                Unit
            }

            else -> {
                val state = this.owner as CountriesUiState<*>
                val target = (state.content as CommentEditRequest).text
                val feedItem = value as FeedItem
                feedItem.copy(content = target)
            }
        }
}
