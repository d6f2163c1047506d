package co.jaltavo.app.core.domain.feed

import feeds.FeedRepository

/**
 * Wrapper for [FeedRepository].
 * */
internal class FeedFilterUseCase(val repository: FeedRepository)
