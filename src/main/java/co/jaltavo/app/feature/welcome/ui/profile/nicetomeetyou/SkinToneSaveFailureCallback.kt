/*
 * Failure callback for the profile save: it reports the submit as FAILED with the same photo data
 * as the request and returns false.
 */
package co.jaltavo.app.feature.welcome.ui.profile.nicetomeetyou

import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.common.error.ErrorType

class SkinToneSaveFailureCallback(
    private val viewModel: NiceToMeetYouViewModel,
    private val name: String,
    private val photo: String?,
    private val hasPhoto: Boolean,
) : (ErrorType) -> Boolean {
    override fun invoke(args: ErrorType): Boolean {
        viewModel.reportSubmit(name, photo, hasPhoto, EventResult.FAILED)

        return false
    }
}
