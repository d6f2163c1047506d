/*
 * Registers the filter view model and three use cases. Each definition hands its scope and
 * parameters to a new DefinitionDispatcher with its case number and casts the result, so a case
 * that yields another type fails at resolution.
 */
package app.di

import co.jaltavo.app.feature.filter.ui.FilterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import usecase.SpinnerTitlesLoader
import usecase.TitleRangeUseCase
import usecase.TitleSpinnerRangeUseCase

/**
 * The filter screen's definitions, built by DefinitionDispatcher cases 0 to 3.
 */
val filterModule: Module = module {
    viewModel { p -> DefinitionDispatcher(0)(this, p) as FilterViewModel }
    factory { p -> DefinitionDispatcher(1)(this, p) as TitleRangeUseCase }
    factory { p -> DefinitionDispatcher(2)(this, p) as TitleSpinnerRangeUseCase }
    factory { p -> DefinitionDispatcher(3)(this, p) as SpinnerTitlesLoader }
}
