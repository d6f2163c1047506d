package co.jaltavo.app.feature.welcome.ui.resetpassword

import co.jaltavo.app.core.ui.BaseViewModel

/**
 * View model of the "password changed" screen; it only carries the navigation back to sign-in.
 */
class ResetPasswordDoneViewModel : BaseViewModel()
