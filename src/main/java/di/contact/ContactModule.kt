/*
 * A Koin module with a single viewModel definition, which passes the resolving scope and any
 * parameters to the factory and casts the result to ContactListViewModel.
 */
package di.contact

import app.di.modules2.KoinDefinitionFactory
import co.jaltavo.app.feature.contact.ui.ContactListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The contact list's view model, built by KoinDefinitionFactory(28).
 */
object ContactModule {
    val beanRegistry: Module = module {
        viewModel { p -> KoinDefinitionFactory(28)(this, p) as ContactListViewModel }
    }
}
