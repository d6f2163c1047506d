/*
 * Builds the request body that sends a title's reaction, keyed by the title id.
 */
package app.titles.mapper

import app.util2.Transformer
import co.jaltavo.app.core.data.titles.model.ActionBody
import co.jaltavo.app.core.model.titles.Title
import org.koin.core.component.KoinComponent

object TitleActionBodyMapper : Transformer<Title, ActionBody>, KoinComponent {

    override fun transform(input: Title): ActionBody = toActionBody(input)

    /**
     * The title must carry a reaction, because a null reaction throws a NullPointerException here.
     */
    fun toActionBody(input: Title): ActionBody = ActionBody(
        titleId = input.id,
        action = input.reaction!!.name
    )
}
