/*
 * The states a content load can be in. Only Error carries data, the error type.
 */
package co.jaltavo.app.core.analytics.events

import co.jaltavo.app.core.common.error.ErrorType

sealed class LoadState {
    object Idle : LoadState()

    object Loading : LoadState()

    object Refreshing : LoadState()

    data class Error(val errorType: ErrorType) : LoadState()
}
