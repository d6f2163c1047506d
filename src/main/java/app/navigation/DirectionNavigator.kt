/*
 * Turns each FlowAction into a navigation call on a NavController, picking the generated flow
 * direction or bare action id that matches it.
 */
package app.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import co.jaltavo.app.feature.navigation.NavigationDirections
import co.jaltavo.app.feature.navigation.R

class DirectionNavigator {

    /**
     * Must be assigned before navigate is first called, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    fun navigate(action: FlowAction) {
        // Matches every FlowAction subtype with no else branch, so adding a subtype breaks
        // compilation until it is handled here.
        when (action) {
            is FlowAction.ToggleOnAction -> {
                // The ToggleOn and ToggleOff actions both pass their flag but lead to different
                // flows: contacts here and copy-paste below.
                navController.navigate(
                    NavigationDirections.contactsFlow(action.flag)
                )
            }
            is FlowAction.ToggleOffAction -> {
                navController.navigate(
                    NavigationDirections.copyPasteFlow(action.flag)
                )
            }
            is FlowAction.CountryFlowAction -> {
                navController.navigate(
                    NavigationDirections.countryFlow(action.origin, action.country)
                )
            }
            is FlowAction.DeeplinkFlowAction -> {
                navController.navigate(
                    NavigationDirections.mainFlow(action.action)
                )
            }
            // Singleton actions are matched by equality, with no `is` check.
            FlowAction.CloseAction -> {
                // ActionOnlyNavDirections carries only the action id and no arguments.
                navController.navigate(ActionOnlyNavDirections(R.id.finish))
            }
            FlowAction.DismissAction -> {
                navController.navigate(ActionOnlyNavDirections(R.id.exit))
            }
            is FlowAction.DeeplinkAction2 -> {
                navController.navigate(
                    NavigationDirections.welcomeFlow(action.action)
                )
            }
            FlowAction.RetryAction -> {
                navController.navigate(ActionOnlyNavDirections(R.id.retry))
            }
        }
    }
}
