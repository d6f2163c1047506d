package co.jaltavo.app.core.domain.feed

import app.feed2.FeedApi as FeedRepository

/**
 * A wrapper for [FeedRepository].
 * */
internal class FeedRepositoryHolderUseCase(val repository: FeedRepository)
