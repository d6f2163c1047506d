/*
 * Builds a TitleStub from a TitleStubDto, turning the optional poster into a small image URL and
 * both reaction fields into Reaction values.
 */
package co.jaltavo.app.core.data.notifications.mapper

import app.activity.TitleStub
import app.titles.mapper.ImageMapper
import app.util2.Transformer
import co.jaltavo.app.core.data.notifications.model.TitleStubDto
import co.jaltavo.app.core.model.titles.Reaction

object TitleMapper : Transformer<TitleStubDto, TitleStub> {

    override fun transform(input: TitleStubDto): TitleStub = map(input)

    @JvmStatic
    fun map(input: TitleStubDto): TitleStub = with(input) {
        TitleStub(
            id = id,
            title = title,
            posterImageUrl = posterImage?.let { ImageMapper.toSmallImage(it).imageUrl },
            synopsis = description,
            reaction = Reaction.fromValue(value = currentUserAction),
            action = Reaction.fromValue(value = action)
        )
    }
}
