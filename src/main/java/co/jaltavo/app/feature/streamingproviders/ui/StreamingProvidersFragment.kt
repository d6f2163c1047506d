/*
 * Full-screen streaming-providers screen that hides the activity chrome while it is shown. It
 * loads providers once per fragment instance, keeps a single StreamingProvidersAdapter and
 * attaches that adapter to each new RecyclerView as lists arrive. View-model events navigate up,
 * restore the saved scroll state or open solo swipe. Close events and later lists go to
 * StreamingProvidersFragmentCallbacks under different selectors, and button clicks go to a
 * ClickDispatcher.
 */
package co.jaltavo.app.feature.streamingproviders.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.postitem.ActionCallback
import app.ui.clicks.ClickDispatcher
import co.jaltavo.app.core.data.comments.FeedItemSelector
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.extensions.finishHostActivity
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.streamingproviders.R
import co.jaltavo.app.feature.streamingproviders.StreamingProvidersDirections
import co.jaltavo.app.feature.streamingproviders.databinding.FragmentStreamingProvidersBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.fragment.ActivityChromeObserver
import ui.fragment.BackPressHandler

class StreamingProvidersFragment : BaseFragment2(R.layout.fragment_streaming_providers),
    BackPressHandler.BackPressListener {

    override val viewModel: StreamingProvidersViewModel by viewModel()

    internal val binding by viewBinding(FragmentStreamingProvidersBinding::bind)
    internal val args: StreamingProvidersFragmentArgs by navArgs()

    private val lifecycleObserver by lazy {
        // hideChrome is true here, whereas the bottom-sheet variant passes only the fragment.
        ActivityChromeObserver(this, hideChrome = true)
    }

    private val backPressHandler by lazy {
        BackPressHandler(listener = this)
    }

    internal var providersState: StreamingProvidersAdapter? = null
    internal var listState: Parcelable? = null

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
                    // Do Nothing.
                }
            }
        }

        // providersState survives view destruction, so a rebuilt view reuses it rather than
        // reloading.
        if (providersState == null) {
            viewModel.loadStreamingProviders()
        }

        observe(viewModel.providers) { items ->
            if (providersState == null) {
                providersState = StreamingProvidersAdapter(items = items, onClick = StreamingProvidersFragmentCallbacks(this, 2))
            } else {
                StreamingProvidersFragmentCallbacks(this, 1)(items)
            }

            // The adapter is set on every emission because a recreated view has a new RecyclerView
            // with no adapter attached.
            binding.rvProviders.adapter = providersState
        }

        // Closing goes on to solo swipe during sign-up, and back otherwise.
        observe(viewModel.closeEvent, StreamingProvidersFragmentCallbacks(this, 0))

        binding.actionButton.setOnClickListener(ClickDispatcher(this, 24))

        // Outside sign-up, the button reads as proceed and the toolbar shows its leading icon;
        // during sign-up the icon is hidden.
        if (args.isSignUpFlow.not()) {
            binding.actionButton.text = getString(R.string.dialog_proceed_title)
            binding.toolbar.setLeadingIconVisible(true)
        } else {
            binding.toolbar.setLeadingIconVisible(false)
        }
    }

    override fun onBackPressed() {
        // In the sign-up flow back finishes the host activity; otherwise it pops one destination.
        if (args.isSignUpFlow) {
            finishHostActivity()
        } else {
            findNavController().navigateUp()
        }
    }
}
