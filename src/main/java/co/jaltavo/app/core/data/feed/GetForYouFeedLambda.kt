/*
 * Builds the For You feed request that getForYouFeedBody runs, picking filters and options by page
 * and asking for ten items per call.
 */
package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.data.comments.joinFilterNames
import co.jaltavo.app.core.model.comments.FeedFilter
import co.jaltavo.app.core.model.comments.ForYouPage

internal suspend fun FeedRepositoryImpl.getForYouFeedRequest(page: ForYouPage, cursor: String?) = apiService.getFeedItems(
    filter = joinFilterNames(
        when (page) {
            // FOLLOWING sends two filters, which joinFilterNames merges into a single filter
            // value.
            ForYouPage.FOLLOWING -> arrayOf(FeedFilter.FOLLOWING, FeedFilter.OWN)
            // COMMUNITY sends OTHERS alone and also hides items without poster and trailer.
            ForYouPage.COMMUNITY -> arrayOf(FeedFilter.OTHERS)
        }
    ),
    latestAction = true,
    // Only the COMMUNITY page sends the suggested titles version, fixed at 3. FOLLOWING sends null.
    suggestedTitlesVersion = if (page == ForYouPage.COMMUNITY) 3 else null,
    hideNoPosterAndTrailer = page == ForYouPage.COMMUNITY,
    placeholdersVersion = 4,
    limit = 10,
    pageToken = cursor
)
