package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.model.comments.FeedFilter

/**
 * Request body for titleFeedStats. It asks for the FOLLOWING stats of one title.
 */
internal suspend fun FeedRepositoryImpl.titleFeedStatsRequest(titleId: String) =
    // Only the FOLLOWING filter is sent, with the default includes.
    apiService.getFeedStatsByFilter(titleId = titleId, filter = arrayOf(FeedFilter.FOLLOWING))
