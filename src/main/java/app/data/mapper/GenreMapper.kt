/*
 * Turns a genre DTO into a genre filter model. The model's name comes from the DTO's genres field.
 */
package app.data.mapper

import app.filters.model.GenreFilterModel
import app.util2.Transformer
import co.jaltavo.app.core.data.common.model.GenreDto

object GenreMapper : Transformer<GenreDto, GenreFilterModel> {
    override fun transform(input: GenreDto): GenreFilterModel =
        with(input) {
            GenreFilterModel(
                id = id,
                name = genres,
            )
        }
}
