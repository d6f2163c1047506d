/*
 * Runs as a launchRequest callback for the view model, choosing its work by a code. Code 0 fires
 * navigationEvent, and any other code takes the result as a photo string and copies it into the
 * state.
 */
package co.jaltavo.app.feature.welcome.ui.profile.nicetomeetyou

import co.jaltavo.app.core.ui.BaseViewModel.Companion.call
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue

class NiceToMeetYouViewModelCallback(
    private val viewModel: NiceToMeetYouViewModel,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(args: Any?) {
        when (action) {
            0 -> viewModel.navigationEvent.call()
            else -> {
                // A non-String result throws here. When _state has no value, the copy is null and
                // the state is set to null.
                val photo = args as String
                viewModel._state.setLiveDataValue(viewModel._state.value?.copy(profilePhoto = photo))
            }
        }
    }
}
