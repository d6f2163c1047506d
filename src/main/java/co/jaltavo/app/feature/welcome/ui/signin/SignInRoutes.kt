/*
 * Declares a holder that cannot be instantiated; its only member is an empty companion object.
 */
package co.jaltavo.app.feature.welcome.ui.signin

class SignInRoutes private constructor() {

    companion object
}
