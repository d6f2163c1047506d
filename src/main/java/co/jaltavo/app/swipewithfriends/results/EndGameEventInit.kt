/*
 * Copies the game's end-of-game values onto a ReportingEventBuilder and returns that same builder,
 * so create can use the instance as a builder initializer.
 */
package co.jaltavo.app.swipewithfriends.results

import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder

class EndGameEventInit(
    val result: EventResult,
    val yesCount: Int,
    val noCount: Int,
    val titleCount: Int,
    val matchCount: Int,
    val totalCount: Int,
    val userId: String,
) : (ReportingEventBuilder) -> ReportingEventBuilder {
    override fun invoke(builder: ReportingEventBuilder): ReportingEventBuilder {
        builder.setResult(result)
        // Parameters cross over to differently named builder fields: yesCount goes to gameId and
        // titleCount goes to yesCount, so a caller sets those builder fields through these
        // parameters.
        builder.gameId = yesCount
        builder.noCount = noCount
        builder.yesCount = titleCount
        builder.matchesCount = matchCount
        builder.titleDeckCount = totalCount
        builder.owner = userId
        return builder
    }
}
