/*
 * Converts a recent-title API record into a RecentTitle, using the small poster size and deriving
 * the owner's last action from the owner context.
 */
package app.titles.mapper

import app.util2.Transformer
import co.jaltavo.app.core.data.titles.model.RecentTitleApi
import co.jaltavo.app.core.model.titles.RecentTitle
import co.jaltavo.app.core.model.users.TitleActionType
import dates.DateFormatter
import java.time.ZonedDateTime

object RecentTitleMapper : Transformer<RecentTitleApi, RecentTitle> {

    override fun transform(input: RecentTitleApi): RecentTitle = toRecentTitle(input)

    /**
     * titleAction is null when there is no ownerContext. Its type goes through valueOf, which
     * throws on an unknown name. Its timestamp must parse as a ZonedDateTime before DateFormatter
     * formats it.
     */
    fun toRecentTitle(input: RecentTitleApi): RecentTitle = RecentTitle(
        id = input.id,
        title = input.title,
        posterImage = input.posterImage?.let { ImageMapper.toSmallImage(it) },
        releaseYear = input.releaseYear,
        releaseDate = input.releaseDate,
        titleAction = input.ownerContext?.let { context ->
            RecentTitle.TitleAction(
                type = context.titleAction?.let { TitleActionType.valueOf(it) },
                timestamp = context.timestamp?.let { DateFormatter.format(ZonedDateTime.parse(it)) }
            )
        }
    )
}
