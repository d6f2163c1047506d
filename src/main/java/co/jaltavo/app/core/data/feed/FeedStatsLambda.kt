package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.data.feed.model.IncludesDto

/**
 * Request body for feedStats. It carries the user handle, title type, genre, platforms and sort
 * into one stats call.
 */
internal suspend fun FeedRepositoryImpl.feedStatsRequest(
    userHandle: String,
    titleType: String?,
    genre: String?,
    platforms: String?,
    sort: String?,
) = apiService.getFeedStats(
    limit = 0,
    userHandle = userHandle,
    latestAction = true,
    includeTotal = true,
    // Two include names are joined into one comma-separated value, for example "a,b".
    includes = arrayOf(IncludesDto.STATS_WATCHED, IncludesDto.STATS_QUEUED).joinToString(",") { it.value },
    titleType = titleType,
    genre = genre,
    streamProviders = platforms,
    predefinedFilters = null,
    sort = sort,
)
