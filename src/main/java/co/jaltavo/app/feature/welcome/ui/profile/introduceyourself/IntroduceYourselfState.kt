/*
 * Holds the screen's render state: field errors, Done enablement, whether a handle is entered and
 * whether the step finished.
 */
package co.jaltavo.app.feature.welcome.ui.profile.introduceyourself

internal data class IntroduceYourselfState(
    val displayNameError: String? = null,
    val handleError: String? = null,
    val isDoneEnabled: Boolean = false,
    val isHandleFilled: Boolean = false,
    val hasCompletedStep: Boolean = false
)
