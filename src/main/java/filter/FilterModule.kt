package filter

import app.di.filterModule
import app.di.modules.KoinDefinitions
import co.jaltavo.app.core.data.common.CommonApi
import co.jaltavo.app.core.data.common.StreamingProvidersStorage
import country.CountryChangesUseCase
import country.CountrySelectionUseCase
import country.GetCountriesUseCase
import country.SaveCountryUseCase
import country.SavedCountryUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The name App.kt lists for app.di.filterModule. It also holds the common data the filters are
 * built from, which KoinDefinitions builds in cases 23 to 28 and its last case (no module hint
 * names them): the common API, the streaming providers storage and the country use cases.
 */
object FilterModule {
    val module: Module = module {
        includes(filterModule)
        single { p -> KoinDefinitions(23)(this, p) as StreamingProvidersStorage }
        factory { p -> KoinDefinitions(24)(this, p) as GetCountriesUseCase }
        factory { p -> KoinDefinitions(25)(this, p) as SavedCountryUseCase }
        factory { p -> KoinDefinitions(26)(this, p) as SaveCountryUseCase }
        single { p -> KoinDefinitions(27)(this, p) as CommonApi }
        factory { p -> KoinDefinitions(28)(this, p) as CountrySelectionUseCase }
        factory { p -> KoinDefinitions(29)(this, p) as CountryChangesUseCase }
    }
}
