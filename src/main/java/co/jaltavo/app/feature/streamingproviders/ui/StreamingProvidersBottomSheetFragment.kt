/*
 * Bottom-sheet version of the streaming-providers screen: it asks StreamingProvidersViewModel for
 * providers, keeps one StreamingProvidersAdapter across view recreations and turns view-model
 * events into navigation. Events it does not handle itself, and every emitted provider list, go to
 * StreamingProvidersBottomSheetCallbacks under different selectors. The action button saves the
 * list's scroll state before passing the click on, and a later ScrollPosition event restores that
 * state. The navigation args decide whether back and the toolbar leave the sign-up flow or simply
 * go up.
 */
package co.jaltavo.app.feature.streamingproviders.ui

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.postitem.ActionCallback
import co.jaltavo.app.core.data.comments.FeedItemSelector
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.extensions.FragmentUtils
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.filter.ui.BottomSheetExpander
import co.jaltavo.app.feature.streamingproviders.R
import co.jaltavo.app.feature.streamingproviders.StreamingProvidersDirections
import co.jaltavo.app.feature.streamingproviders.databinding.FragmentStreamingProvidersBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.fragment.ActivityChromeObserver
import ui.fragment.BackPressHandler

class StreamingProvidersBottomSheetFragment : BaseFragment(R.layout.fragment_streaming_providers),
    BackPressHandler.BackPressListener {

    override val viewModel: StreamingProvidersViewModel by viewModel()

    internal val binding by viewBinding(FragmentStreamingProvidersBinding::bind)
    internal val args: StreamingProvidersBottomSheetFragmentArgs by navArgs()

    private val lifecycleObserver by lazy {
        ActivityChromeObserver(this)
    }

    private val backPressHandler by lazy {
        BackPressHandler(this)
    }

    /**
     * These fields live on the fragment, not the view, so they outlast onDestroyView and are
     * reused when the view is rebuilt.
     */
    internal var providersState: StreamingProvidersAdapter? = null
    internal var listState: Parcelable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The listener is registered before the dialog is shown, so it runs on the first show.
            setOnShowListener(BottomSheetExpander(3))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(lifecycleObserver)
        lifecycle.addObserver(backPressHandler)

        observe(viewModel.events) { event ->
            when (event) {
                is StreamingProvidersEvent.NavigateUp -> {
                    findNavController().navigateUp()
                }

                is StreamingProvidersEvent.ScrollPosition -> {
                    binding.rvProviders.layoutManager?.onRestoreInstanceState(listState)
                }

                is StreamingProvidersEvent.NavigateToSoloSwipe -> {
                    findNavController().navigate(StreamingProvidersDirections.actionOpenSoloSwipe())
                }

                else -> {
                    // Any other event type goes to the callbacks object with selector 0.
                    StreamingProvidersBottomSheetCallbacks(this, 0)(event)
                }
            }
        }

        // Providers load only for the first view; after recreation the retained adapter was
        // already built from earlier items.
        if (providersState == null) {
            viewModel.loadStreamingProviders()
        }

        observe(viewModel.providers) { items ->
            if (providersState == null) {
                providersState = StreamingProvidersAdapter(items, StreamingProvidersBottomSheetCallbacks(this, 2))
            }

            // This runs for every emission, the first one included, after the adapter exists.
            StreamingProvidersBottomSheetCallbacks(this, 1)(items)
        }

        binding.actionButton.setOnClickListener {
            // The state is captured before the click is dispatched, so a following ScrollPosition
            // event can restore this exact position.
            listState = binding.rvProviders.layoutManager?.onSaveInstanceState()
            StreamingProvidersClickListener(this, 0).onClick(it)
        }

        if (args.isSignUpFlow.not()) {
            binding.actionButton.text = getString(R.string.dialog_proceed_title)
            binding.toolbar.setLeadingIconVisible(true)
            binding.toolbar.setOnLeadingIconClickListener {
                findNavController().navigateUp()
            }
        } else {
            binding.toolbar.setLeadingIconVisible(false)
        }
    }

    override fun onBackPressed() {
        // During sign-up, back finishes the host activity instead of popping this sheet.
        if (args.isSignUpFlow) {
            FragmentUtils.finishHostActivity(this)
        } else {
            findNavController().navigateUp()
        }
    }
}
