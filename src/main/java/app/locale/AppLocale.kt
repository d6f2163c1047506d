/*
 * Wraps a Locale so that two values are equal and hash alike exactly when their language tags
 * match. A tag string can also be parsed into one, and an error is logged when it resolves to the
 * undetermined locale.
 */
package app.locale

import android.util.Log

import java.util.Locale

class AppLocale (val locale: Locale) {

    /** Parses a language tag; a malformed tag is logged and resolves to the undetermined locale. */
    constructor(languageTag: String) : this(resolveLocale(languageTag))

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is AppLocale) return false
        if (this === other) return true
        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String = locale.toLanguageTag()

    companion object
}

private fun resolveLocale(languageTag: String): Locale {
    val locale = Locale.forLanguageTag(languageTag)

    val undetermined = "und"
    // Locale.forLanguageTag does not throw on bad input, so an ill-formed tag such as en_US
    // resolves to und; that result is the only failure signal checked here.
    if (locale.toLanguageTag() == undetermined) {
        Log.e(
            "Locale",
            "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined." +
                    " Note that underscore \'_\' is not a valid subtag delimiter and must be replaced" +
                    " with \'-\'.")
    }
    return locale
}
