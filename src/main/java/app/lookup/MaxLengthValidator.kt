/*
 * Accepts strings no longer than a fixed character limit and returns the given error text
 * otherwise.
 */
package app.lookup

import app.validation.InputValidationResult

class MaxLengthValidator(
    private val maxLength: Int,
    private val errorText: String,
) : ResourceLookup {

    override fun lookup(fieldValueToValidate: String): InputValidationResult {
        return if (fieldValueToValidate.length <= maxLength) {
            InputValidationResult(isValid = true, errorMessage = null)
        } else {
            InputValidationResult(errorMessage = errorText, isValid = false)
        }
    }

    /**
     * A negative limit throws IllegalArgumentException at construction; a limit of 0 accepts only
     * the empty string.
     */
    init {
        require(maxLength >= 0) { "Parameter maxLength has to be non-negative number." }
    }
}
