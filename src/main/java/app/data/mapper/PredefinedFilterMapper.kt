/*
 * Maps a predefined filter DTO to its model, copying id, name and position. transform delegates to
 * toPredefinedFilter, and TitleRangesMapper calls transform for the top-level predefined list.
 */
package app.data.mapper

import app.filters.model.PredefinedFilterModel
import app.util2.Transformer
import co.jaltavo.app.core.data.common.model.PredefinedFilterDto

object PredefinedFilterMapper : Transformer<PredefinedFilterDto, PredefinedFilterModel> {
    override fun transform(input: PredefinedFilterDto): PredefinedFilterModel = toPredefinedFilter(input)

    fun toPredefinedFilter(input: PredefinedFilterDto): PredefinedFilterModel =
        with(input) {
            PredefinedFilterModel(
                id = id,
                name = name,
                position = position,
            )
        }
}
