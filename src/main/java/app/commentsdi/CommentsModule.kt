package app.commentsdi

import app.di.DefinitionDispatcher
import co.jaltavo.app.feature.main.ui.comment.CommentsListViewModel
import co.jaltavo.app.feature.main.ui.comment.suggestions.CommentsSuggestionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The comment screens' view models, built by DefinitionDispatcher case 28 and its last branch.
 */
val commentsModule: Module = module {
    viewModel { p -> DefinitionDispatcher(28)(this, p) as CommentsListViewModel }
    viewModel { p -> DefinitionDispatcher(29)(this, p) as CommentsSuggestionsViewModel }
}
