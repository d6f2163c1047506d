/*
 * Runs validators in array order, returning the first failing result and skipping the rest.
 */
package app.lookup

import app.validation.InputValidationResult

class CompositeValidator(
    private val validators: Array<ResourceLookup>,
) : ResourceLookup {

    override fun lookup(fieldValueToValidate: String): InputValidationResult {
        validators.forEach {
            val result = it.lookup(fieldValueToValidate)
            if (!result.isValid) {
                return result
            }
        }
        // Reached only when every validator passed or the array is empty.
        return InputValidationResult(isValid = true, errorMessage = null)
    }
}
