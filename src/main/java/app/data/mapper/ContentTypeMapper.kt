/*
 * Converts a content type DTO into the model used by the filters feature, copying its id and name
 * unchanged.
 */
package app.data.mapper

import app.filters.model.ContentTypeFilterModel
import app.util2.Transformer
import co.jaltavo.app.core.data.common.model.ContentTypeDto

object ContentTypeMapper : Transformer<ContentTypeDto, ContentTypeFilterModel> {
    override fun transform(input: ContentTypeDto): ContentTypeFilterModel =
        with(input) {
            ContentTypeFilterModel(
                id = id,
                name = name,
            )
        }
}
