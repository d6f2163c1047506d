/*
 * Accepts a string only when the regex matches the entire value, so the pattern [0-9]+ rejects
 * 12a.
 */
package app.lookup

import app.validation.InputValidationResult

class RegexValidator(
    private val regex: Regex,
    val errorText: String,
) : ResourceLookup {

    override fun lookup(fieldValueToValidate: String): InputValidationResult {
        return if (regex.matches(fieldValueToValidate)) {
            InputValidationResult(isValid = true, errorMessage = null)
        } else {
            InputValidationResult(errorMessage = errorText, isValid = false)
        }
    }
}
