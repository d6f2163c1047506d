/*
 * Builds the one-item OWN feed request for a title, read by getMyLastFeedForTitleBody.
 */
package co.jaltavo.app.core.data.feed

internal suspend fun FeedRepositoryImpl.getMyLastFeedForTitleRequest(titleId: String) = apiService.getFeedItems(
    titleId = titleId,
    filter = "OWN",
    latestAction = true,
    limit = 1,
    pageToken = null
)
