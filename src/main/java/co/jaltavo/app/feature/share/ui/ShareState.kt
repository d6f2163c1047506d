/*
 * Per-item share screen state: an optional loaded value plus load state.
 */
package co.jaltavo.app.feature.share.ui

import co.jaltavo.app.core.analytics.events.LoadState

data class ShareState<T>(
    val value: T? = null,
    val state: LoadState = LoadState.Idle,
)
