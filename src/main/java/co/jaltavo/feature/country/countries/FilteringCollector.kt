package co.jaltavo.feature.country.countries

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate
import co.jaltavo.app.core.common.events.ActionState

internal class FilteringCollector<T>(val upstream: FlowCollector<T>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Unready states are dropped; a value that is not an ActionUpdate throws
    // ClassCastException.
    if ((value as ActionUpdate<*>).actionState == ActionState.SUCCESS) {
      upstream.emit(value)
    }
  }
}
