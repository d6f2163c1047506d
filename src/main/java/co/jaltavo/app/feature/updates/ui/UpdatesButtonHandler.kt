/*
 * Dispatches three-argument button callbacks, where p1 is the button state, p2 the Title and p3 an
 * optional user handle. Depending on the state, it either opens the title screen with a reaction
 * or asks the view model to play the title. Values 0 and 2 take a QueueMediaButton state, while
 * value 1 and every other value take a QueueRatingButton state.
 */
package co.jaltavo.app.feature.updates.ui

import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.core.ui.buttons.QueueRatingButton
import app.ui.mapping.RatingStateMapper

class UpdatesButtonHandler(val fragment: UpdatesFragment, val value: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (value) {
            0 -> {
                with(fragment) {
                    // Only WATCHED navigates, carrying that state's reaction; every other queue
                    // state is passed unchanged to playTitle.
                    if (p1 == QueueMediaButton.QueueState.WATCHED) navigateToTitle(
                        title = (p2 as Title),
                        userHandle = (p3 as String?),
                        reaction = (p1 as QueueMediaButton.QueueState).reaction
                    )
                    else updatesViewModel.playTitle((p2 as Title), (p1 as QueueMediaButton.QueueState), (p3 as String?))
                }
            }
            1 -> {
                with(fragment) {
                    // A rating state that maps to a reaction opens the title with it. When
                    // toReaction returns null, let is skipped and the elvis branch plays the title
                    // with state NONE. Passing a QueueState here would fail the cast.
                    RatingStateMapper.toReaction(p1 as QueueRatingButton.RatingState)?.let {
                        navigateToTitle(
                            title = (p2 as Title),
                            userHandle = (p3 as String?),
                            reaction = it
                        )
                    } ?: updatesViewModel.playTitle((p2 as Title), QueueMediaButton.QueueState.NONE, (p3 as String?))
                }
            }

            // Identical to value 0.
            2 -> {
                with(fragment) {
                    if (p1 == QueueMediaButton.QueueState.WATCHED) navigateToTitle(
                        title = (p2 as Title),
                        userHandle = (p3 as String?),
                        reaction = (p1 as QueueMediaButton.QueueState).reaction,
                    )
                    else updatesViewModel.playTitle((p2 as Title), (p1 as QueueMediaButton.QueueState), (p3 as String?))
                }
            }

            else -> {
                // Identical to value 1; reached by 3 and any larger value.
                with(fragment) {
                    RatingStateMapper.toReaction(p1 as QueueRatingButton.RatingState)?.let {
                        navigateToTitle(
                            title = (p2 as Title),
                            userHandle = (p3 as String?),
                            reaction = it
                        )
                    } ?: updatesViewModel.playTitle((p2 as Title), QueueMediaButton.QueueState.NONE, (p3 as String?))
                }
            }
        }
    }
}
