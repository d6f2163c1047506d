package co.jaltavo.app.core.navigation

/**
 * Where the country picker was opened from; decides what happens after a country is chosen.
 */
enum class CountryFlowOrigin {
    ONBOARDING,
    PROFILE,
    SETTINGS,
}
