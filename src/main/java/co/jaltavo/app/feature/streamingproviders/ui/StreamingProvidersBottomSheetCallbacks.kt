/*
 * Drives the provider bottom sheet through one function object that acts by type: 0 finishes the
 * sheet, 1 shows a new provider list, and any other value handles a provider click. The adapter
 * built by type 1 sends its clicks to a type 2 instance. That instance saves the list's scroll
 * state and toggles the clicked provider in the view model, and the next list passed to type 1
 * restores that state. State lives on the fragment: providersState holds the adapter and listState
 * holds the saved scroll position.
 */
package co.jaltavo.app.feature.streamingproviders.ui

import androidx.navigation.fragment.findNavController
import app.navigation.Direction
import app.navigation.EventSink
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.extensions.vibrate
import co.jaltavo.app.core.ui.streamingproviders.GridSpacingItemDecoration

// Callbacks of the bottom sheet; [type] selects which one runs.
class StreamingProvidersBottomSheetCallbacks(
    private val fragment: StreamingProvidersBottomSheetFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(
        param: Any?
    ) {
        when (type) {
            0 -> {
                // A param that is not a String throws ClassCastException here; the id is used only
                // in the sign-up flow.
                val id = param as String
                if (fragment.args.isSignUpFlow) {
                    (fragment.requireActivity() as? EventSink)?.send(
                        Direction.StreamingProvidersDirection(
                            id
                        )
                    )
                } else {
                    fragment.findNavController().navigateUp()
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val items = param as List<Filter>
                if (fragment.providersState == null) {
                    fragment.providersState = StreamingProvidersAdapter(
                        items = items,
                        onClick = StreamingProvidersBottomSheetCallbacks(fragment, 2)
                    )
                } else {
                    fragment.providersState?.items = items
                    fragment.providersState?.notifyDataSetChanged()
                    fragment.binding.recyclerView.layoutManager?.onRestoreInstanceState(fragment.listState)
                }
                // Checking the count keeps repeated list updates from stacking spacing
                // decorations.
                if (fragment.binding.recyclerView.itemDecorationCount == 0) {
                    fragment.binding.recyclerView.addItemDecoration(GridSpacingItemDecoration())
                }
                fragment.binding.recyclerView.adapter = fragment.providersState
            }
            else -> {
                val filter = param as Filter
                fragment.listState = fragment.binding.recyclerView.layoutManager?.onSaveInstanceState()
                BaseViewModel.mapListItems(
                    fragment.viewModel.providers,
                    { it.id == filter.id },
                    { it.copy(isSelected = !it.isSelected) }
                )
                fragment.context?.let { context -> vibrate(context, 25, 10) }
            }
        }
    }
}
