/*
 * Copies a sort filter DTO's id and position into a SortFilterModel. FilterListBuilder later uses
 * that position as the sort filter's name.
 */
package app.data.mapper

import app.filters.model.SortFilterModel
import app.util2.Transformer
import co.jaltavo.app.core.data.common.model.SortFilterDto

object SortFilterMapper : Transformer<SortFilterDto, SortFilterModel> {
    override fun transform(input: SortFilterDto): SortFilterModel =
        with(input) {
            SortFilterModel(
                id = id,
                position = position,
            )
        }
}
