/*
 * Turns the Boolean state into a snapshot flow and hands each emitted value to
 * ThresholdFlowCollector along with offset and onAction.
 */
package co.jaltavo.app.spinner.customspin

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

/**
 * SpinSupplier kind 1 reads bottomReachedState.value, so the flow emits that Boolean.
 */
internal suspend fun collectOnBottomReached(bottomReachedState: State<Boolean>, offset: Int, onAction: () -> Unit) =
  snapshotFlow(SpinSupplier(bottomReachedState, 1)).collect(ThresholdFlowCollector(offset, onAction))
