/*
 * Bottom sheet that lists streaming providers from the "params" argument in a two-column grid and
 * logs an analytics event when one is tapped. Item size depends on the RecyclerView's measured
 * width, so setupGrid runs only after the view has been laid out, either at once or from a
 * one-shot layout listener. setupGrid then limits the RecyclerView to three rows, installs the
 * adapter, grid manager and spacing, and nudges the list with a small scroll.
 */
package co.jaltavo.app.core.ui.streamingproviders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.FragmentStreamingProvidersBottomSheetBinding
import kotlin.math.ceil
import analytics.ScreenViewObserver

class StreamingProvidersBottomSheet : BottomSheetDialogFragment() {

    private val binding: FragmentStreamingProvidersBottomSheetBinding by viewBinding(FragmentStreamingProvidersBottomSheetBinding::bind)

    /**
     * This is read lazily on first use. A missing "params" argument throws through
     * requireArguments or the !!.
     */
    private val params: ProvidersDialogParams by lazy {
        requireArguments().getParcelable<ProvidersDialogParams>("params")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_streaming_providers_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(ScreenViewObserver(AnalyticsScreenName.SERVICE_PROVIDERS))

        // The width is valid only after a completed layout with none pending. Otherwise the grid
        // waits for the next layout pass.
        if (binding.recyclerView.isLaidOut && !binding.recyclerView.isLayoutRequested) {
            setupGrid(binding.recyclerView)
        } else {
            binding.recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener is removed first so setupGrid runs only once, even though
                    // setupGrid changes layout params and triggers further layouts.
                    view.removeOnLayoutChangeListener(this)
                    setupGrid(binding.recyclerView)
                }
            })
        }
    }

    private fun setupGrid(recyclerView: RecyclerView) {
        // Calculate item size for a grid of two columns.
        val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.xlarge_16x)
        val gap = resources.getDimensionPixelOffset(R.dimen.xlarge_16x)
        val nOfItems = 3
        val screenWidth = recyclerView.width - recyclerView.paddingStart - recyclerView.paddingEnd

        // Example: a content width of 1000 px and horizontalPadding of 40 px give (1000 - 80) / 2
        // = 460 px per item, and a height of 460 / 2.5277… = 181 px.
        val itemWidth = ((screenWidth.toDouble() - horizontalPadding * 2) / 2).toInt()
        val itemHeight = (itemWidth / 2.5277777777777777).toInt()

        // The recycler shows at most nOfItems rows.
        recyclerView.updateLayoutParams {
            // Example: 7 items need ceil(3.5) = 4 rows, capped to 3, so the height is 3 * (gap +
            // itemHeight).
            height = minOf(nOfItems, ceil(params.items.size / 2.0).toInt()) * (gap + itemHeight)
        }

        // Setup recycler layout.
        with(binding.recyclerView) {
            adapter = StreamingProvidersAdapter(
                itemWidth,
                itemHeight,
                params.items,
                action = { provider ->
                    params.eventBuilder.apply { platform = provider.name }
                        .build()
                        .let { AnalyticsTracker.logEvent(it) }
                },
                isClickable = { !it.link.isNullOrEmpty() },
            )
            layoutManager = GridLayoutManager(requireContext(), 2)
            addItemDecoration(GridSpacingItemDecoration())
            setHasFixedSize(true)
            post { smoothScrollBy(0, 50) }
        }
    }

    companion object
}
