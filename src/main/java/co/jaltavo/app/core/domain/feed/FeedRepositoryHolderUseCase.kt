package co.jaltavo.app.core.domain.feed

import app.feed2.FeedApi as FeedRepository

/**
 * A wrapper for [FeedRepository].
 * */
class FeedRepositoryHolderUseCase(val repository: FeedRepository)
