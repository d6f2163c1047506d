/*
 * Holds the queue screen's state: the current user's handle, read once at construction, and the
 * ids of titles already submitted, kept across recompositions.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue

import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.domain.profile.GetUserProfileUseCase

import usecase.TitleRepositoryHolder2
import usecase.ReactionUpdater

class SoloSwipeQueueViewModel(
    cachedProfileUseCase: GetUserProfileUseCase,
    val creationReactionUseCase: ReactionUpdater,
    val undoReactionUseCase: TitleRepositoryHolder2
) : BaseViewModel() {
    var userName = ""

    init {
        // This is empty when there is no current user.
        userName = cachedProfileUseCase.userProfileRepository.getCurrentUser()?.handle.orEmpty()
    }

    val submittedTitles = arrayListOf<String>()

    /**
     * Reads userName on first access and keeps that value afterwards.
     */
    val spinnerState = lazy { userName }
}
