/*
 * Wraps the list of PredefinedFilterDto entries read from one serialized object.
 */
package co.jaltavo.app.core.data.common.model

import kotlinx.serialization.Serializable

@Serializable
data class SpinnerRangesDto(
    val predefinedFilters: List<PredefinedFilterDto>,
)
