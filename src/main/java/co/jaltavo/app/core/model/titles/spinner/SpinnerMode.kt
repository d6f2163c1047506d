/*
 * Spinner modes: practice, looking-for, custom and custom random.
 */
package co.jaltavo.app.core.model.titles.spinner

enum class SpinnerMode {
    PRACTICE,
    LOOKING_FOR,
    CUSTOM,
    CUSTOM_RANDOM
}
