/*
 * Genders a profile can state, including the option not to tell.
 */
package co.jaltavo.app.core.model.userprofile

enum class Gender {
    MALE,
    FEMALE,
    NON_BINARY,
    RATHER_NOT_TELL
}
