/*
 * Dispatches on the action code fixed at construction, casts the untyped input to the type that
 * branch expects, and returns Unit, or the filled SpannableState for codes 5 and 6, cast to R.
 * Swipe and dismiss inputs go to the fragment's view model. State inputs are drawn into the
 * Compose container. Errors and game-end cases open CountryDialogs, and the content of those
 * dialogs comes from further instances of this class built with codes 5 and 6. Navigation goes
 * either to the title preview or to the spinner. A code paired with the wrong input type throws
 * ClassCastException at that branch's cast.
 */
package co.jaltavo.app.swipewithfriends

import android.text.SpannableString
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.spinner.SpinnerMode
import co.jaltavo.app.core.model.titles.spinner.SpinnerParams
import co.jaltavo.app.core.model.titles.spinner.SpinnerSettings
import co.jaltavo.app.core.ui.ErrorActionHandler
import co.jaltavo.app.core.ui.extensions.vibrate
import co.jaltavo.app.feature.badge.ui.unlock.BadgeUnlockAnimationDialog
import co.jaltavo.app.feature.swipewithfriends.SpinnerNavDirections
import app.country.SpannableState
import functions.ActionHandler
import app.country.CountryDialogs

/**
 * One-argument callbacks of [SwipeWithFriendsFragment], selected by [action]:
 * swipes, dismissals, game end, state rendering, errors, dialog setup and navigation.
 */
internal class SwipeWithFriendsActionHandler<R>(
    private val fragment: SwipeWithFriendsFragment,
    private val action: Int
) : ActionHandler<Any?, R> {
    /**
     * The outer cast to R is unchecked, so it never fails here. A caller that declares a different
     * R fails only where it uses the returned value.
     */
    @Suppress("LongMethod", "UNCHECKED_CAST")
    override fun invoke(input: Any?): R = when (action) {
        0 -> {
            val title = input as Title
            fragment.viewModel.onTitleSwipe(title)
            Unit
        }

        1 -> {
            val title = input as Title
            fragment.viewModel.onTitleDismissed(title)
            Unit
        }

        2 -> {
            val allSwiped = input as Boolean
            // A host whose titles were all swiped does not finish the game here. Instead it gets a
            // dialog whose content is filled by code 6.
            if (allSwiped && fragment.viewModel.gameType is GameType.Host) {
                CountryDialogs.show(fragment.requireContext(), SwipeWithFriendsActionHandler<SpannableState>(fragment, 6))
            } else if (fragment.viewModel.gameType is GameType.Host) {
                // A host that stops before every title is swiped asks the server to finish the
                // game first. A guest skips that call and only goes on to finishGameEvent.
                fragment.viewModel.onGameFinish()
                fragment.viewModel.finishGameEvent.l(Unit)
            } else {
                fragment.viewModel.finishGameEvent.l(Unit)
            }
            Unit
        }

        3 -> {
            val state = input as SwipeWithFriendsState
            when (state) {
                SwipeWithFriendsState.Idle -> {
                    fragment.binding.composeContainer.setContent {
                        SwipeWithFriendsLoading()
                    }
                }

                is SwipeWithFriendsState.InitiateGame -> {
                    // An empty title stack shows the dialog filled by code 5 in place of the game
                    // content.
                    if (state.titles.isEmpty()) {
                        CountryDialogs.show(fragment.requireContext(), SwipeWithFriendsActionHandler<SpannableState>(fragment, 5))
                    } else {
                        fragment.binding.composeContainer.setContent {
                            co.jaltavo.app.swipewithfriends.SwipeWithFriendsContent(fragment)
                        }
                    }
                }
            }
            Unit
        }

        4 -> {
            // The cast allows null, but the !! that follows throws NullPointerException, so this
            // branch needs a non-null error.
            val errorType = (input as ErrorType?)!!
            CountryDialogs.show(fragment.requireContext(), ErrorActionHandler(22, fragment.requireContext(), errorType))
            Unit
        }

        // Fills the empty-stack dialog. The sign-up text is linked to FragmentClickListener with
        // code 2.
        5 -> (input as SpannableState).apply {
            text = fragment.getString(R.string.lets_head_home)
            spannedText = SpannableString.valueOf(fragment.getString(R.string.create_a_free_account))
            visible = false
            otherRange = fragment.getString(R.string.action_sign_up) to FragmentClickListener(fragment, 2)
        }

        // Fills the all-swiped dialog. The spinner label uses FragmentClickListener code 0, and
        // the close label has no listener.
        6 -> (input as SpannableState).apply {
            text = fragment.getString(R.string.all_titles_have_been_swiped)
            otherRange = fragment.getString(R.string.start_the_spinner) to FragmentClickListener(fragment, 0)
            range = fragment.getString(R.string.close) to null
        }

        7 -> {
            val title = input as Title
            // In the sign-up flow, a tap on a title is ignored and no preview opens.
            if (!fragment.navArgs.isSignUpFlow) {
                fragment.findNavController()
                    .navigate(fragment.dependency.toTitlePreview(title))
            }
            Unit
        }

        8 -> {
            val selectedTitles = input as List<Title>
            val controller = fragment.findNavController()
            // The selected titles become the spinner's entries in CUSTOM mode.
            val params = SpinnerParams(
                selectedTitles,
                SpinnerSettings(mode = SpinnerMode.CUSTOM)
            )
            controller.navigate(SpinnerNavDirections.openSpinner(params))
            Unit
        }

        else -> {
            // Any other code shows the badge unlock dialog and vibrates only for a non-null title.
            // A null input does nothing.
            if (input as Title? != null) {
                BadgeUnlockAnimationDialog(fragment.requireContext()).show()
                fragment.context?.vibrate(25L, 10)
            }
            Unit
        }
    } as R
}
