/*
 * Filters a flow: each value is cast to ChangeEvent and emitted downstream only when isChanged()
 * is true.
 */
package co.jaltavo.app.feature.main.ui.notifications

import event.ChangeEvent
import kotlinx.coroutines.flow.FlowCollector

  class EventFlowCollector<T>(
    private val downstream: FlowCollector<T>,
  ) : FlowCollector<T> {

      override suspend fun emit(value: T) {
          if ((value as ChangeEvent).isChanged()) downstream.emit(value)

      }
  }
