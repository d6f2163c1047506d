/*
 * Copies a ContentDto into a Content field by field.
 */
package app.remoteconfig.mapping

import co.jaltavo.app.core.data.remoteconfig.model.ContentDto
import co.jaltavo.app.core.model.remoteconfig.Content
import app.util2.Transformer

object ContentMapper : Transformer<ContentDto, Content> {

    override fun transform(input: ContentDto): Content {
        // The arguments are positional, so their order must match Content's constructor, and a
        // null enabled becomes false.
        return Content(
            input.id,
            input.actionUrl,
            input.text,
            input.highlightedText,
            input.subtext,
            input.buttonText,
            input.enabled ?: false
        )
    }
}
