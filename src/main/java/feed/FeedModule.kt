/*
 * Registers the feed screens' Koin definitions. Each lambda passes its Scope and parameters to a
 * numbered KoinDefinition and casts the result to the bound type, so a case that returns another
 * type fails with ClassCastException only when that type is first resolved.
 */
package feed

import app.comments.data.CommentRemovalUseCase
import app.comments.data.CommentReplyUseCase
import app.di3.KoinDefinition
import app.di3.ThanksToModule
import app.di3.TitlePreviewModule
import app.pages.source.PageSource
import co.jaltavo.app.core.domain.feed.FeedFilterUseCase
import co.jaltavo.app.feature.main.ui.comment.community.CommunityCommentsReviewListViewModel
import co.jaltavo.app.feature.main.ui.feed.FeedListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The feed's definitions, KoinDefinition 0 to 5. The title preview and thanks-to modules, which
 * App does not list, come in through this one.
 */
object FeedModule {
    val module: Module = module {
        // The included modules load together with this one, so their definitions exist wherever
        // FeedModule.module is started.
        includes(TitlePreviewModule.module, ThanksToModule.module)
        viewModel { p -> KoinDefinition(0)(this, p) as FeedListViewModel }
        viewModel { p -> KoinDefinition(1)(this, p) as CommunityCommentsReviewListViewModel }
        factory { p -> KoinDefinition(2)(this, p) as FeedFilterUseCase }
        // Bound to the star-projected type, so lookups must ask for PageSource<*>.
        factory<PageSource<*>> { p -> KoinDefinition(3)(this, p) as PageSource<*> }
        factory { p -> KoinDefinition(4)(this, p) as CommentReplyUseCase }
        factory { p -> KoinDefinition(5)(this, p) as CommentRemovalUseCase }
    }
}
