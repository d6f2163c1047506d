/*
 * Shows a searchable bottom sheet of titles so the user can pick one to replace the title attached
 * to an item. Search text is debounced, written into the view model's loader query and followed by
 * a refresh of items, and the controller turns the results into one row per title. Tapping a row's
 * change button publishes a fragment result under "swapTitleResult" and closes the sheet.
 */
package co.jaltavo.app.feature.copypaste.ui.swap

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.BaseEpoxyController
import co.jaltavo.app.core.ui.content.ContentEpoxyController
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.copypaste.R
import co.jaltavo.app.feature.copypaste.databinding.BottomSheetSwapTitleBinding
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SwapTitleBottomSheet : BaseFragment(R.layout.bottom_sheet_swap_title) {
    private val binding by viewBinding(BottomSheetSwapTitleBinding::bind)
    private val args: SwapTitleBottomSheetArgs by navArgs()
    /**
     * The view model is built with args.query as its Koin parameter (the search it starts from), so
     * the nav arguments must already hold it when it is first accessed.
     */
    override val viewModel: SwapTitleViewModel by viewModel { parametersOf(args.query) }

    /**
     * Builds one row per loaded title, keyed by title id. A row whose id equals args.titleId gets
     * canChangeTitle false and so shows no change button: if the item already uses "t1", the "t1"
     * row has no button. The third lambda reloads by refreshing items.
     */
    private val controller = ContentEpoxyController(
        { titles: List<Title> ->
            titles.map { title ->
                TitleSwapViewModel_()
                    .id(title.id)
                    .title(title)
                    .canChangeTitle(title.id != args.titleId)
                    .onChangeClickListener { newTitle ->
                        setFragmentResult(
                            "swapTitleResult",
                            bundleOf(
                                "swapTitleResultItemId" to newTitle,
                                "swapTitleResultTitle" to args.itemId,
                            )
                        )
                        // The result is set before leaving, so the fragment that opened the sheet
                        // can receive it through its result listener once it is back on screen.
                        findNavController().navigateUp()
                    }
            }
        },
        null,
        { viewModel.items.refresh() },
        BaseEpoxyController.Companion::emptyStateModel,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchView.editText?.setText(args.query)

        binding.recyclerView.setController(controller)
        // The controller is given each new value of items and rebuilds the rows from it.
        viewModel.items.observe(viewLifecycleOwner, controller)

        // Each change restarts the debounce timer, so only text left unchanged for
        // debounce_time_in_millis reaches the loader. Collection stops with the view's lifecycle.
        binding.searchView.searchTextFlow
            .debounce(resources.getInteger(co.jaltavo.app.core.R.integer.debounce_time_in_millis).toLong())
            .onEach { query ->
                viewModel.batchSearchItems.query = query.toString()
                // The query must be set first so that the refresh loads results for the new text.
                viewModel.items.refresh()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
