/*
 * Unwraps each ActionUpdate into its content and hands only that value to the wrapped collector,
 * so later stages see plain values.
 */
package co.jaltavo.app.feature.welcome.ui.profile.toptitles

import actions.ActionUpdate

/**
 * Passes on the [ActionUpdate.content] of each update.
 */
class MappedFlowCollector(private val upstream: kotlinx.coroutines.flow.FlowCollector<Any?>) :
    kotlinx.coroutines.flow.FlowCollector<ActionUpdate<*>> {

    override suspend fun emit(value: ActionUpdate<*>) {
        upstream.emit((value as ActionUpdate<*>).content)
    }
}
