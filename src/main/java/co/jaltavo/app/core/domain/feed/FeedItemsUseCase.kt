package co.jaltavo.app.core.domain.feed

import app.feed2.FeedApi as FeedRepository

/**
 * Wrapper for [FeedRepository].
 * */
class FeedItemsUseCase(val repository: FeedRepository)
