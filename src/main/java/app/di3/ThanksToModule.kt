/*
 * Holds one Koin module, built when the object is first read. Its two definitions delegate to
 * KoinDefinition cases and cast the result to the registered type.
 */
package app.di3

import co.jaltavo.app.feature.main.ui.thanksto.QueuedThanksToViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import usecase.RepositoryHolder

/**
 * The thanks-to dialog's definitions, KoinDefinition 14 and 15; FeedModule includes it.
 */
object ThanksToModule {
    val module: Module = module {
        viewModel { p -> KoinDefinition(14)(this, p) as QueuedThanksToViewModel }
        factory { p -> KoinDefinition(15)(this, p) as RepositoryHolder }
    }
}
