/*
 * Shows the user's room code in a bottom sheet, with controls to open the filter screen, clear
 * filters or close the sheet. On view creation the sheet starts in a loading state and asks the
 * view model to fetch the room code. The fetched code is stored in viewModel.roomCode, whose
 * observer passes it to a numbered callback and then replaces the progress bar with the code.
 * Failures go to viewModel.error, and filters returned from the filter screen reach another
 * numbered callback. Each time the view is created, an options-opened analytics event is logged.
 */
package co.jaltavo.app.swipewithfriends

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.swipewithfriends.RoomCode
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.filter.ui.BottomSheetExpander
import co.jaltavo.app.feature.swipewithfriends.R
import co.jaltavo.app.feature.swipewithfriends.databinding.BottomSheetSwipeWithFriendsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import service.SwipeWithFriendsService

class SwipeWithFriendsBottomSheetDialog : BaseFragment(R.layout.bottom_sheet_swipe_with_friends) {

    override val viewModel: SwipeWithFriendsBottomSheetViewModel by viewModel()
    val service = inject<SwipeWithFriendsService>()
    val binding by viewBinding(BottomSheetSwipeWithFriendsBinding::bind)

    fun provideViewModel(): BaseViewModel = viewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(BottomSheetExpander(4)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Both visibility flags are reversed by the roomCode observer once a code arrives.
            myRoomCodeValue.isVisible = false
            roomCodeProgressBar.isVisible = true

            emptyAnimation.setAnimation(R.raw.loading_animation)

            filterButton.setOnClickListener {
                findNavController().navigate(R.id.swipeWithFriendsFilterFragment)
            }

            clearButton.setOnClickListener {
                // setFilters only launches a coroutine in viewModelScope, so the repository call
                // is started, but not necessarily finished, when dismiss runs.
                viewModel.setFilters(emptyList())
                dismiss()
            }

            doneButton.setOnClickListener { dismiss() }

            // A friend's code opens the room-code sheet; the solo button opens the solo swipe.
            enterRoomCodeButton.setOnClickListener(SwipeWithFriendsClickListener(this@SwipeWithFriendsBottomSheetDialog, 1))
            soloButton.setOnClickListener(SwipeWithFriendsClickListener(this@SwipeWithFriendsBottomSheetDialog, 2))
        }

        // Filters chosen on the filter screen come back through the saved state handle
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<List<Filter>?>("filterState")
            ?.observe(viewLifecycleOwner) { filters ->
                SwipeWithFriendsDialogCallback(this, 0)(filters)
            }

        // The success lambda casts the result to RoomCode, so any other result type throws
        // ClassCastException. The failure lambda uses postValue, which delivers to the error
        // observer on the main thread.
        viewModel.launchRequest(
            { viewModel.roomCodeUseCase.repository.roomCode() },
            { viewModel.roomCode.value = it as RoomCode },
            { viewModel.error.postValue(it); false },
            false
        )

        // Without a room code this observer never runs, and the progress bar stays visible.
        observe(viewModel.roomCode) { roomCode ->
            with(binding) {
                SwipeWithFriendsDialogCallback(this@SwipeWithFriendsBottomSheetDialog, 1)(roomCode)
                myRoomCodeValue.isVisible = true
                roomCodeProgressBar.isVisible = false
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {
            SwipeWithFriendsDialogCallback(this, 2)(it)
        }

        // SUCCESS is recorded when the sheet opens, whatever happens later to the room-code
        // request.
        val builder = ReportingEventBuilder(AnalyticsNamespace.SWIPE_OPTIONS, AnalyticsEvent.SWIPE_OPTIONS_OPEN)
        builder.setResult(EventResult.SUCCESS)
        AnalyticsTracker.logEvent(builder.build())
    }
}
