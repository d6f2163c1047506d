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

    private val viewModel: SwipeWithFriendsBottomSheetViewModel by viewModel()
    private val service: SwipeWithFriendsService by inject()
    private val binding by viewBinding(BottomSheetSwipeWithFriendsBinding::bind)

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(BottomSheetExpander(4)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Start in the loading state. The code appears only once roomCode emits, and stays
            // hidden if the fetch fails.
            myRoomCodeValue.isVisible = false
            roomCodeProgressBar.isVisible = true

            emptyAnimation.setAnimation(R.raw.loading_animation)

            filterButton.setOnClickListener {
                findNavController().navigate(R.id.swipeWithFriendsFilterFragment)
            }

            // An empty list, not null, is passed: it sends a null query but empty genre and
            // provider lists.
            clearButton.setOnClickListener {
                viewModel.setFilters(emptyList())
                dismiss()
            }

            doneButton.setOnClickListener { dismiss() }
        }

        // Filters chosen on the filter screen come back through the saved state handle
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<List<Filter>?>("filterState")
            ?.observe(viewLifecycleOwner) { filters ->
                viewModel.setFilters(filters)
            }

        // Success feeds roomCode, which the collector below renders. Failure posts to error, whose
        // observer only stops the spinner.
        viewModel.launchRequest(
            { viewModel.roomCodeUseCase.repository.fetchRoomCode() },
            { viewModel.roomCode.value = it },
            { viewModel.error.postValue(it) },
            false
        )

        collectFlow(viewModel.roomCode) { roomCode ->
            with(binding) {
                myRoomCodeValue.text = roomCode
                myRoomCodeValue.isVisible = true
                roomCodeProgressBar.isVisible = false
            }
        }

        // Only the spinner is hidden here, so a failed fetch leaves the room code empty and
        // hidden.
        viewModel.error.observe(viewLifecycleOwner) {
            binding.roomCodeProgressBar.isVisible = false
        }

        // This runs on every view creation, so the open event is logged again whenever the view is
        // rebuilt.
        val builder = ReportingEventBuilder(AnalyticsNamespace.SWIPE_OPTIONS, AnalyticsEvent.SWIPE_OPTIONS_OPEN)
        builder.setResult(EventResult.SUCCESS)
        AnalyticsTracker.logEvent(builder.build())
    }
}
