/*
 * Shows the results of a title import batch as a list, lets the user pick a bulk reaction and
 * confirm it, or cancel the batch. onViewCreated wires everything: ResultsViewModel's resultsState
 * feeds the Epoxy controller, batch progress LiveData updates the header text, and batchEvent
 * closes the screen. Depending on navArgs.importFinished, it either shows the batch passed in and
 * refreshes the list at once, or asks the view model to poll for the latest batch. Back presses
 * and the toolbar's leading icon both end in cancelLatestBatch, so leaving the screen always goes
 * through the view model.
 */
package co.jaltavo.app.feature.copypaste.ui.results

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.bulktitles.TitlesBatch
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.content.ContentEpoxyController
import co.jaltavo.app.core.ui.content.addOnScrolledToEnd
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.copypaste.R
import co.jaltavo.app.feature.copypaste.databinding.FragmentResultsBinding
import ui.fragment.ActivityChromeObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResultsFragment : BaseFragment(R.layout.fragment_results) {

    val binding by viewBinding(FragmentResultsBinding::bind)
    override val viewModel by viewModel<ResultsViewModel>()
    private val navArgs by navArgs<ResultsFragmentArgs>()
    private val lifecycleObserver by lazy { ActivityChromeObserver(this) }
    lateinit var navigator: BulkActionAdapter

    private val controller = ContentEpoxyController<ResultsItem>(
        ResultsUpdateLambda(this, 3),
        null,
        ResultsClickListener(this, 3),
        ResultsEmptyViewFactory(this, 2)
    )

    /**
     * Starts as QUEUE, the same reaction as the first entry of the view model's bulkActions list.
     */
    var reaction = Reaction.QUEUE

    fun provideViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(lifecycleObserver)

        binding.titlesList.setController(controller)

        // The controller itself is the observer, so every new resultsState value is pushed
        // straight into the list.
        viewModel.resultsState.observe(viewLifecycleOwner, controller)
        observe(viewModel.bulkActions, ResultsUpdateLambda(this, 0))

        viewModel.updateLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding.confirmButton.isEnabled = !isLoading
        }

        viewModel.batchLiveData.observe(viewLifecycleOwner) { batch ->
            showBatchInfo(batch)
        }

        // batchEvent is fired by the view model's cancelLatestBatch request, so cancelling is what
        // closes this screen.
        viewModel.batchEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        setFragmentResultListener("reviewedTitle", ResultsResultListener(this, 0))

        setFragmentResultListener("swapTitleResult", ResultsResultListener(this, 1))

        // Each time the list reaches its end, the next load is requested with load(false).
        binding.titlesList.addOnScrolledToEnd {
            viewModel.resultsState.load(false)
        }

        binding.motionRoot.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {}

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Nested scrolling of the outer scroll view is turned off once the motion reaches
                // its end state, and back on for any other state, for example after returning to
                // the start.
                binding.scrollView.isNestedScrollingEnabled = currentId != motionLayout?.endState
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {}
        })

        binding.titlesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is true when the list is not at its top, so the toolbar
                // is marked selected only while content is scrolled beneath it.
                binding.toolbar.isSelected = recyclerView.canScrollVertically(-1)
            }
        })

        // A finished import already has its batch, so the header is filled from the args when
        // present and the list is refreshed directly; otherwise fetchLatestBatchInfo(0L) starts
        // polling with no initial wait, and the view model refreshes the list itself once titles
        // are processed.
        if (navArgs.importFinished) {
            val batchInfo = navArgs.titlesBatch
            if (batchInfo != null) {
                showBatchInfo(batchInfo)
            }
            viewModel.resultsState.refresh()
        } else {
            viewModel.fetchLatestBatchInfo(0L)
        }

        // Both scroll containers start with nested scrolling on; the transition listener later
        // turns the outer one off at the end state.
        binding.scrollView.isNestedScrollingEnabled = true
        binding.titlesList.isNestedScrollingEnabled = true

        // Confirm applies the selected bulk action with the rows' overrides, then the finish screen
        // opens. It is disabled while updateLiveData reports loading.
        binding.confirmButton.setOnClickListener(ResultsClickListener(this, 0))

        binding.cancelButton.setOnClickListener {
            cancelLatestBatch()
        }

        // Routes through the dispatcher so the callback below handles it, which cancels the batch
        // rather than simply popping the screen.
        binding.toolbar.setOnLeadingIconClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Registered with viewLifecycleOwner, so the callback is removed with the view and does
        // not pile up if the view is recreated.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                cancelLatestBatch()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    fun cancelLatestBatch() {
        viewModel.cancelLatestBatch()
    }

    /**
     * Formats the header from a string resource with the processed and total counts as arguments
     * in that order; for example, 40 processed of 100 passes 40 and 100. It is called both with
     * the navArgs batch and with each polled batch.
     */
    fun showBatchInfo(batchInfo: TitlesBatch) {
        binding.titleView.text = resources.getString(
            2132017328,
            batchInfo.processedTitles,
            batchInfo.totalTitles
        )
    }
}
