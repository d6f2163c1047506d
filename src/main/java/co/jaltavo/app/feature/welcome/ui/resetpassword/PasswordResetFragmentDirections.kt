/*
 * Declares no directions: only a private constructor and empty companion.
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword

class PasswordResetFragmentDirections private constructor() {

    companion object
}
