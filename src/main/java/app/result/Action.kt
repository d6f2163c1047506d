/*
 * Result holder with an optional success value and error type, both null by default.
 */
package app.result

import co.jaltavo.app.core.common.error.ErrorType

data class Action<T>(val success: T? = null, val errorType: ErrorType? = null)
