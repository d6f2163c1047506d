/*
 * Groups the title preview screen's view model with the use cases it draws on. Each one is built
 * by a new KoinDefinition with its case number, and the result is cast to the registered type. The
 * module is created once, when the object is first read.
 */
package app.di3

import app.comments.data.CommentRemovalUseCase
import app.comments.data.CommentReplyUseCase
import co.jaltavo.app.core.domain.feed.FeedItemsUseCase
import co.jaltavo.app.core.domain.feed.FeedRepositoryHolderUseCase
import co.jaltavo.app.core.domain.feed.TitleFeedStatsUseCase
import co.jaltavo.app.feature.main.ui.titlepreview.TitlePreviewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import usecase.ReactionUpdater
import usecases.UndoReactionUseCase

/**
 * The title preview's definitions, KoinDefinition 16 to 24; FeedModule includes it.
 */
object TitlePreviewModule {
    val module: Module = module {
        // viewModel ties each instance to the requesting ViewModelStoreOwner, while the factories
        // below build a new instance on every get.
        viewModel { p -> KoinDefinition(16)(this, p) as TitlePreviewViewModel }
        factory { p -> KoinDefinition(17)(this, p) as TitleFeedStatsUseCase }
        factory { p -> KoinDefinition(18)(this, p) as FeedItemsUseCase }
        factory { p -> KoinDefinition(19)(this, p) as ReactionUpdater }
        factory { p -> KoinDefinition(20)(this, p) as UndoReactionUseCase }
        factory { p -> KoinDefinition(21)(this, p) as ReactionUpdater }
        factory { p -> KoinDefinition(22)(this, p) as FeedRepositoryHolderUseCase }
        factory { p -> KoinDefinition(23)(this, p) as CommentReplyUseCase }
        factory { p -> KoinDefinition(24)(this, p) as CommentRemovalUseCase }
    }
}
