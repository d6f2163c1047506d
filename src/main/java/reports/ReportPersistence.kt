package reports

/**
 * Crashlytics event files are named "event" followed by a 10-digit counter; the comparator of the
 * sorting package orders them by that prefix.
 */
object ReportPersistence {
    const val prefixLength = "event".length + 10
}
