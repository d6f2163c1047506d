/*
 * Serializable response holding two required lists of attributions, kept apart as attributed and
 * attributing.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Serializable
data class AttributionsResponse(
    val attributed: List<Attribution>,
    val attributing: List<Attribution>,
)
