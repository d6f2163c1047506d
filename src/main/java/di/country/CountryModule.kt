/*
 * A Koin module with a single viewModel definition, which passes the resolving scope and any
 * parameters to the factory and casts the result to CountriesViewModel.
 */
package di.country

import app.di.modules2.KoinDefinitionFactory
import co.jaltavo.feature.country.countries.CountriesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The country picker's view model, built by KoinDefinitionFactory(27).
 */
object CountryModule {
    val beanRegistry: Module = module {
        viewModel { p -> KoinDefinitionFactory(27)(this, p) as CountriesViewModel }
    }
}
