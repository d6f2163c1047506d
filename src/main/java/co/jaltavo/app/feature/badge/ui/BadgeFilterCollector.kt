package co.jaltavo.app.feature.badge.ui

import actions.ActionUpdate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on to [downstream] only the badge pin updates that carry content.
 */
internal class BadgeFilterCollector<T>(
    private val downstream: FlowCollector<ActionUpdate<T>>,
) : FlowCollector<ActionUpdate<T>> {
    override suspend fun emit(value: ActionUpdate<T>) {
        if (value.content != null) downstream.emit(value)
    }
}
