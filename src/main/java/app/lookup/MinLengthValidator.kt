/*
 * Accepts strings at least a fixed number of characters long and returns the given error text
 * otherwise.
 */
package app.lookup

import app.validation.InputValidationResult

class MinLengthValidator(
    private val minLength: Int,
    private val errorText: String,
) : ResourceLookup {

    override fun lookup(fieldValueToValidate: String): InputValidationResult {
        return if (fieldValueToValidate.length >= minLength) {
            InputValidationResult(isValid = true, errorMessage = null)
        } else {
            InputValidationResult(errorMessage = errorText, isValid = false)
        }
    }

    /**
     * A negative minimum throws IllegalArgumentException at construction; a minimum of 0 accepts
     * every string, including the empty one.
     */
    init {
        require(minLength >= 0) { "Parameter minLength has to be non-negative number." }
    }
}
