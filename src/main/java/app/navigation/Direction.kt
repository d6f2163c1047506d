/*
 * Closed set of destinations that callers can target, each carrying only the arguments its screen
 * needs.
 */
package app.navigation

import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title

/**
 * Being sealed, any `when` over Direction can cover all of its subtypes without an else branch.
 */
sealed class Direction {

    /**
     * Data objects here are parameterless singletons with a readable toString; the plain classes
     * compare by identity, so two instances with equal fields are not equal.
     */
    data object FriendsDirection : Direction()
    class ReactionDirection(
        val title: Title,
        val caption: String?,
        val reaction: Reaction?,
        val feedItem: FeedItem?,
        val eventBuilder: ReportingEventBuilder?
    ) : Direction()
    class IdDirection(val id: Int?) : Direction()
    /**
     * Only the title is required; note and pinned fall back to null and false.
     */
    class TitleReviewDirection(
        val title: Title,
        val note: String? = null,
        val pinned: Boolean = false
    ) : Direction()
    class FeedItemDirection(val feedItem: FeedItem) : Direction()
    class TitleDirection(
        val title: Title,
        val timestamp: Long,
        val note: String? = null,
    ) : Direction()
    class TitleDetailDirection(val title: Title) : Direction()
    class SearchDirection(val query: String? = null) : Direction()
    data object OnBoardingDoneDirection : Direction()
    class StringFlagDirection(
        val label: String?,
        val enabled: Boolean = true
    ) : Direction()
    class StreamingProvidersDirection(
        val streamingProviders: String = ""
    ) : Direction()
    data object BlockedUsersDirection : Direction()
    data object CopyPasteFinishDirection : Direction()
}
