/*
 * Holds an ordered list of AppLocale values and exposes it as a read-only Collection by delegating
 * each member to that list. The other constructors build it from individual locales or from a
 * comma-separated tag string.
 */
package app.locale

data class LocaleList(val localeList: List<AppLocale>) : Collection<AppLocale> {
    override val size = localeList.size

    override fun contains(element: AppLocale): Boolean { return localeList.contains(element) }

    override fun containsAll(elements: Collection<AppLocale>): Boolean { return localeList.containsAll(elements) }

    override fun isEmpty(): Boolean { return localeList.isEmpty() }

    override fun iterator(): Iterator<AppLocale> { return localeList.iterator() }

    /** Parses a comma-separated list of language tags. */
    constructor(languageTags: String) : this(parseLocales(languageTags))

    constructor(vararg locales: AppLocale) : this(locales.asList())

    companion object {
        val EMPTY_LOCALE_LIST = LocaleList(listOf())
    }
}

/**
 * Blanks around commas are trimmed, but empty entries are kept, so "en, ,fr" gives three locales
 * with an undetermined middle one, and "" gives one undetermined entry.
 */
private fun parseLocales(languageList: String): List<AppLocale> =
    languageList
        .split(",")
        .map { it.trim() }
        .map { AppLocale(it) }
