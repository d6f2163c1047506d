/*
 * Uninstantiable class whose only member is an empty companion object.
 */
package co.jaltavo.app.feature.welcome.ui.linksent

class LinkSentCompanionHolder private constructor() {
    companion object
}
