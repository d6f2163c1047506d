package co.jaltavo.app.core.analytics

/**
 * The create-profile submit: its result, the kind of photo chosen and the length of the name.
 */
class CreateProfileReportingEvent(
    namespace: AnalyticsNamespace,
    event: AnalyticsEvent,
    eventResult: EventResult,
    photoType: PhotoType,
    nameLength: Int,
) : ReportingEvent(
    namespace,
    event,
    mapOf("result" to eventResult.value, "photo_type" to photoType.value, "name_length" to nameLength),
) {
    enum class PhotoType(val value: String) {
        NONE("none"),
        BITMOJI("bitmoji"),
        PHOTO("photo"),
    }
}
