/*
 * Declares a class with a private constructor and an empty companion object.
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword

class SetNewPasswordStatics private constructor() {
    companion object
}
