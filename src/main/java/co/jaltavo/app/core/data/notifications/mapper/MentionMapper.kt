/*
 * Maps a MentionStubApi to a MentionStub by looking up its source among the MentionType constants.
 */
package co.jaltavo.app.core.data.notifications.mapper

import app.activity.MentionStub
import app.util2.Transformer
import co.jaltavo.app.core.data.notifications.model.MentionStubApi
import co.jaltavo.app.core.model.notifications.MentionType

internal object MentionMapper : Transformer<MentionStubApi, MentionStub> {

    override fun transform(input: MentionStubApi): MentionStub = map(input)

    @JvmStatic
    fun map(input: MentionStubApi): MentionStub = MentionStub(
        type = MentionType.values().find { it.name == input.source } ?: MentionType.UNKNOWN
    )
}
