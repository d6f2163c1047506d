/*
 * Converts a NoteStubDto into a NoteStub, keeping both texts and parsing the reply time.
 */
package co.jaltavo.app.core.data.notifications.mapper

import app.activity.NoteStub
import app.util2.Transformer
import co.jaltavo.app.core.data.notifications.model.NoteStubDto
import java.time.ZonedDateTime

object NoteStubMapper : Transformer<NoteStubDto, NoteStub> {

    override fun transform(input: NoteStubDto): NoteStub = with(input) {
        NoteStub(
            text = text,
            repliedText = repliedText,
            repliedAt = repliedAt?.let { ZonedDateTime.parse(it) }
        )
    }
}
