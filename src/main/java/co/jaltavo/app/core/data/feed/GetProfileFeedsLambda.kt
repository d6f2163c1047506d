package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.model.feed.UserFeedTitleActionType

/**
 * Request body for getProfileFeeds. It forwards the profile filters, sort, limit and cursor in one
 * call.
 */
internal suspend fun FeedRepositoryImpl.getProfileFeedsRequest(
    userHandle: String,
    action: UserFeedTitleActionType?,
    includes: String?,
    excludeRemovedWatchActions: Boolean,
    hideNoPosterAndTrailer: Boolean,
    isTop: Boolean,
    type: String?,
    titleType: String?,
    genre: String?,
    platforms: String?,
    limit: Int,
    nextPageToken: String?
) = apiService.getFeedItems(
    // Argument names differ from query names: includes goes to predefined, type to title_type,
    // titleType to genres, genre to stream_providers, platforms to sort, isTop to user_shared and
    // excludeRemovedWatchActions to latest_action.
    userHandle = userHandle,
    // With a null action, null is sent, and no action-type value reaches the request.
    titleAction = action?.value,
    latestAction = excludeRemovedWatchActions,
    hideNoPosterAndTrailer = hideNoPosterAndTrailer,
    predefined = includes,
    userShared = isTop,
    titleType = type,
    genres = titleType,
    streamProviders = genre,
    sort = platforms,
    limit = limit,
    pageToken = nextPageToken
)
