/*
 * Drives the full provider screen through a function object chosen by type: 0 leaves the screen, 1
 * shows a provider list, and any other value handles a provider click. It works like the bottom
 * sheet version with two differences. Leaving in the sign-up flow navigates to the solo swipe
 * screen instead of sending an event, and the list is rvProviders.
 */
package co.jaltavo.app.feature.streamingproviders.ui

import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.ui.BaseViewModel.Companion.mapListItems
import co.jaltavo.app.core.ui.extensions.vibrate
import co.jaltavo.app.core.ui.streamingproviders.GridSpacingItemDecoration

// Callbacks of the fragment; [type] selects which one runs.
class StreamingProvidersFragmentCallbacks(
    private val fragment: StreamingProvidersFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(
        param: Any?
    ) {
        when (type) {
            0 -> {
                // Outside the sign-up flow the screen only pops back; param is ignored in this
                // branch.
                if (fragment.args.isSignUpFlow) {
                    fragment.findNavController().navigate(StreamingProvidersFragmentDirections.actionOpenSoloSwipe())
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
                        onClick = StreamingProvidersFragmentCallbacks(fragment, 2)
                    )
                } else {
                    fragment.providersState?.items = items
                    fragment.providersState?.notifyDataSetChanged()
                    // Restores the scroll position saved by the click branch after the items are
                    // replaced and the whole data set is notified.
                    fragment.binding.rvProviders.layoutManager?.onRestoreInstanceState(fragment.listState)
                }
                if (fragment.binding.rvProviders.itemDecorationCount == 0) {
                    fragment.binding.rvProviders.addItemDecoration(GridSpacingItemDecoration())
                }
                fragment.binding.rvProviders.adapter = fragment.providersState
            }
            else -> {
                val filter = param as Filter
                // The state is captured before the toggle, so it holds the position the user
                // clicked from.
                fragment.listState = fragment.binding.rvProviders.layoutManager?.onSaveInstanceState()
                fragment.viewModel.providers.mapListItems(
                    { it.id == filter.id },
                    { it.copy(isSelected = !it.isSelected) }
                )
                fragment.context?.vibrate(25, 10)
            }
        }
    }
}
