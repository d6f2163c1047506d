package co.jaltavo.app.core.domain.feed

import feeds.FeedRepository

/**
 * Exposes the repository directly and holds no logic of its own.
 */
internal class FollowingFeedUseCase(val repository: FeedRepository)
