/*
 * Closed set of flow-level navigation requests that DirectionNavigator turns into NavController
 * calls.
 */
package app.navigation

import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import co.jaltavo.app.core.model.common.Country
import co.jaltavo.app.core.navigation.CountryFlowOrigin

sealed class FlowAction {
    class ToggleOnAction(val flag: Boolean) : FlowAction()
    class ToggleOffAction(val flag: Boolean) : FlowAction()
    class CountryFlowAction(
        val origin: CountryFlowOrigin,
        val country: Country?
    ) : FlowAction()
    /**
     * DeeplinkFlowAction and DeeplinkAction2 both carry a nullable deeplink but open different
     * flows.
     */
    class DeeplinkFlowAction(val action: DeeplinkAction?) : FlowAction()
    class DeeplinkAction2(val action: DeeplinkAction?) : FlowAction()
    /**
     * These three singletons have no payload and map to fixed action ids.
     */
    object CloseAction : FlowAction()
    object DismissAction : FlowAction()
    object RetryAction : FlowAction()
}
