/*
 * Screen state: the shown photo as a URI string, and whether the profile save succeeded.
 */
package co.jaltavo.app.feature.welcome.ui.profile.nicetomeetyou

data class NiceToMeetYouState(
    val profilePhoto: String? = null,
    val hasCompletedStep: Boolean = false,
)
