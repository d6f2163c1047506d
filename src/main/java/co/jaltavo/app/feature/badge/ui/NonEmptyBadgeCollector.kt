package co.jaltavo.app.feature.badge.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on to [downstream] only the badge lists that are not empty.
 */
internal class NonEmptyBadgeCollector<T : List<*>>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value.isNotEmpty()) downstream.emit(value)
    }
}
