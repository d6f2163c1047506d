/*
 * Sends the reactions in a batch of titles to the titles actions use case's repository, tagged
 * with the solo-swipe source. Titles whose id is already in pendingTitles are skipped.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults

import co.jaltavo.app.core.domain.titles.ActionSource
import co.jaltavo.app.core.model.titles.Title

internal suspend fun SoloSwipeResultsViewModel.submitTitlesActions(items: List<Title>) {
    val unsent = items.filter { !pendingTitles.contains(it.id) }
    val useCase = titlesActionsUseCase
    val source = ActionSource.SOLO_SWIPE.value
    // Only titles that carry a reaction are sent.
    val withReaction = unsent.filter { it.reaction != null }
    // Example: four items, one of them pending and one of the rest without a reaction, give one
    // sendActions call with two titles. If none are left, no call is made.
    if (withReaction.isNotEmpty()) {
        useCase.repository.sendActions(source, withReaction)
    }
}
