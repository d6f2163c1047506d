package comments

import app.comments.data.CommentsRepositoryBinder
import app.comments.data.CommentsRepositoryHandle
import app.comments.data.CommentsRepositoryHolder
import app.comments.data.CommentsRepositoryProvider
import app.comments.data.CommentsRepositoryWrapper
import app.commentsdi.commentsModule
import app.di.modules.KoinDefinitions
import app.feed.FeedActions
import app.viewmodel2.RepositoryHolder
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.data.feed.FeedApi
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The name App.kt lists for app.commentsdi.commentsModule. It also holds the comment data that
 * KoinDefinitions builds in cases 6 to 18 (no module hint names them): the feed API, the comment
 * repository bound as FeedActions, its holders and the five named updaters it takes.
 */
object CommentsModule {
    val module: Module = module {
        includes(commentsModule)
        single { p -> KoinDefinitions(6)(this, p) as FeedApi }
        factory { p -> KoinDefinitions(7)(this, p) as CommentsRepositoryHandle }
        factory { p -> KoinDefinitions(8)(this, p) as RepositoryHolder }
        factory { p -> KoinDefinitions(9)(this, p) as CommentsRepositoryWrapper }
        single(named("commentLikeUpdater")) { p -> KoinDefinitions(10)(this, p) as ContentUpdater<*> }
        factory { p -> KoinDefinitions(11)(this, p) as CommentsRepositoryHolder }
        factory { p -> KoinDefinitions(12)(this, p) as CommentsRepositoryProvider }
        factory { p -> KoinDefinitions(13)(this, p) as CommentsRepositoryBinder }
        single(named("commentReportUpdater")) { p -> KoinDefinitions(14)(this, p) as ContentUpdater<*> }
        single(named("commentDeleteUpdater")) { p -> KoinDefinitions(15)(this, p) as ContentUpdater<*> }
        single(named("commentEditUpdater")) { p -> KoinDefinitions(16)(this, p) as ContentUpdater<*> }
        single(named("feedReactionsUpdater")) { p -> KoinDefinitions(17)(this, p) as ContentUpdater<*> }
        single<FeedActions> { p -> KoinDefinitions(18)(this, p) as FeedActions }
    }
}
