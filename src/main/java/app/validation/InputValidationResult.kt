package app.validation

/**
 * Result of validating an input, with the error text to show when it is not valid.
 */
data class InputValidationResult(
    val isValid: Boolean,
    val errorMessage: String?,
)
