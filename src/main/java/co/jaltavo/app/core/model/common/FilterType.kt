/*
 * Categories of title filters, from content type and genre to sort.
 */
package co.jaltavo.app.core.model.common

enum class FilterType {
    CONTENT_TYPE,
    GENRE,
    STREAMING_PROVIDER,
    SORT,
    PREDEFINED
}
