package search

import app.di.modules.KoinDefinitions
import co.jaltavo.app.feature.search.ui.SearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The search screen's definitions, built by KoinDefinitions cases 3 and 4.
 */
object SearchModule {
    val module: Module = module {
        single { p -> KoinDefinitions(3)(this, p) as SearchConfig }
        viewModel { p -> KoinDefinitions(4)(this, p) as SearchViewModel }
    }
}
