/*
 * Has no members, and its private constructor prevents any instances.
 */
package co.jaltavo.app.feature.welcome.ui.profile.toptitles

class TopTitlesDefaults private constructor() {

    companion object {
    }
}
