package co.jaltavo.app.core.domain.feed

import feeds.FeedRepository

/**
 * A wrapper for [FeedRepository].
 * */
internal class FeedRepositoryHolderUseCase(val repository: FeedRepository)
