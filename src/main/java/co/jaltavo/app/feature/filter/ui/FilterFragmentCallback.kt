/*
 * Routes FilterFragment events by kind. Kinds 0 and 2 to 5 pass a Boolean to updateApplyButton as
 * disableDefault, and kind 1 applies cached streaming providers through the view model. Any other
 * kind fills a SpannableState with dialog text and returns that same state, while every other
 * branch returns Unit.
 */
package co.jaltavo.app.feature.filter.ui

import android.text.SpannableString
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.feature.filter.FilterDirections
import app.country.SpannableState
import functions.ActionHandler

class FilterFragmentCallback(val receiver: FilterFragment, val kind: Int) : ActionHandler<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val receiver = this.receiver
        return when (kind) {
            0 -> {
                receiver.updateApplyButton(disableDefault = obj as Boolean)
                Unit
            }
            1 -> {
                val booleanValue = obj as Boolean
                // updateStreamingProviders returns true when any provider filter matched the
                // cache. With obj true and two cached ids, those filters are selected and only the
                // apply button refreshes. With nothing cached, the user is sent to the streaming
                // providers screen instead.
                if (receiver.viewModel.updateStreamingProviders(booleanValue)) {
                    receiver.updateApplyButton()
                } else {
                    receiver.findNavController().navigate(FilterDirections.actionToStreamingProviders())
                }
                Unit
            }
            2 -> {
                receiver.updateApplyButton(disableDefault = obj as Boolean)
                Unit
            }
            3 -> {
                receiver.updateApplyButton(disableDefault = obj as Boolean)
                Unit
            }
            4 -> {
                receiver.updateApplyButton(disableDefault = obj as Boolean)
                Unit
            }
            5 -> {
                receiver.updateApplyButton(disableDefault = obj as Boolean)
                Unit
            }
            else -> {
                // Fills in the dialog content
                val spannableState = obj as SpannableState
                spannableState.text = receiver.getString(2132017481)
                spannableState.spannedText = SpannableString.valueOf(receiver.getString(2132017480))
                spannableState.visible = true
                spannableState.otherRange = Pair(receiver.getString(2132017766), null)
                spannableState
            }
        }
    }
}
