/*
 * Routes several unrelated callbacks through one two-argument function object. actionType picks
 * the behavior, and each branch casts first, second and the two call arguments to the types it
 * expects. Branch 0 handles a fragment result for a similar-title action. Branch 1 draws
 * CustomSpinScreen. Branch 2 handles a queue media button. Every other actionType reacts to
 * lifecycle events for an ExoPlayer. Each branch returns Unit, and a wrong pairing of actionType
 * and arguments throws a ClassCastException at the first failing cast.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.x_2
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.spinner.customspin.CustomSpinScreen
import co.jaltavo.app.spinner.customspin.CustomSpinViewModel
import co.jaltavo.app.swipewithfriends.soloswipequeue.SoloSwipeQueueViewModel
import kotlin.jvm.internal.Ref
import logging.AppLogger

class TitlePreviewCallbackHandler(
    val actionType: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?) -> Any {

    /**
     * Builds the branch-1 form, so a later invoke draws CustomSpinScreen with navController and
     * spinViewModel passed through from first and second.
     */
    constructor(navController: x_2, spinViewModel: CustomSpinViewModel, index: Int) :
        this(1, navController, spinViewModel)

    override fun invoke(o1: Any?, o2: Any?): Any {
        when (actionType) {
            0 -> {
                val requestKey = o1 as String
                val requestResult = o2 as Bundle
                val data = second as TitlePreviewData
                val fragment = first as TitlePreviewFragment

                // Results for other keys are ignored; with a title id of 42, only the key
                // "similarTitleActionResult-42" gets through.
                if (requestKey != "similarTitleActionResult-" + data.title.id) {
                    return Unit
                }

                // The same key is used to read the parcel, and a missing value or one of another
                // type ends the call without touching the view model.
                val similarTitleAction = requestResult.getParcelable<Parcelable>(
                    "similarTitleActionResult-" + data.title.id
                ) as? SimilarTitleAction
                    ?: return Unit

                fragment.viewModel.updateSimilarTitle(similarTitleAction)
            }

            1 -> {
                val composer = o1 as Composer
                o2 as Int

                CustomSpinScreen(
                    first as x_2,
                    second as CustomSpinViewModel,
                    composer,
                    updateChangedFlags(1)
                )
            }

            2 -> {
                val title = o1 as Title
                val state = o2 as QueueMediaButton.QueueState

                // A watched title goes, with its reaction, to the function held in first. Any
                // other state updates the solo swipe queue's spinner state with the current user
                // name.
                if (state == QueueMediaButton.QueueState.WATCHED) {
                    @Suppress("UNCHECKED_CAST")
                    val doSpin = first as (Any?, Any?) -> Any
                    doSpin(title, state.reaction)
                } else {
                    val vm = second as SoloSwipeQueueViewModel
                    vm.spinnerState.value.applyMediaButtonClick(
                        title.id,
                        title.reaction,
                        state,
                        vm.userName
                    )
                }
            }

            else -> {
                o1 as LifecycleOwner
                val event = o2 as Lifecycle.Event
                AppLogger.log("VideoView: lifecycle $event")
                // The flag lives in a shared mutable holder read on every event, so a value set by
                // whoever created this handler is seen here.
                val resumePlayerOnCreate = second as Ref.BooleanRef
                val player = first as ExoPlayer
                // While the flag is true, pause, stop and destroy leave the player alone.
                // ON_RESUME clears it, so from the first resume on those events act on the player.
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        player.j()
                        resumePlayerOnCreate.element = false
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        if (resumePlayerOnCreate.element.not()) {
                            player.e()
                        }
                    }

                    // Stop and destroy both stop the player, and neither clears or sets the flag.
                    Lifecycle.Event.ON_STOP -> {
                        if (resumePlayerOnCreate.element.not()) {
                            player.stop()
                        }
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        if (resumePlayerOnCreate.element.not()) {
                            player.stop()
                        }
                    }

                    else -> Unit
                }
            }
        }
        return Unit
    }
}
