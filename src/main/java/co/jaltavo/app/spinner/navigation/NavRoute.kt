/*
 * Route strings for the spinner and custom spin navigation destinations.
 */
package co.jaltavo.app.spinner.navigation

sealed class NavRoute(val route: String) {
    object SpinnerRoute : NavRoute("spinner")
    object CustomSpinRoute : NavRoute("customSpin")
}
