/*
 * Maps a top category DTO to a TopCategoryModel by copying its id and position, with no checks or
 * defaults.
 */
package app.data.mapper

import app.filters.model.TopCategoryModel
import app.util2.Transformer
import co.jaltavo.app.core.data.common.model.TopCategoryDto

object TopCategoryMapper : Transformer<TopCategoryDto, TopCategoryModel> {
    override fun transform(input: TopCategoryDto): TopCategoryModel =
        with(input) {
            TopCategoryModel(
                id = id,
                position = position,
            )
        }
}
