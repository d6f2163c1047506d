package features

import app.di.modules.KoinDefinitions
import app.reactions.ResetReactionUseCase
import co.jaltavo.app.feature.review.ui.review.ReviewTitleViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The review sheet's view model, built by KoinDefinitions case 0, and the reset use case it takes.
 */
object ReviewModule {
    val module: Module = module {
        viewModel { p -> KoinDefinitions(0)(this, p) as ReviewTitleViewModel }
        factory { ResetReactionUseCase(get()) }
    }
}
