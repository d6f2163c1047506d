package locale

import di.country.CountryModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * One of the modules App starts: the country picker (KoinDefinitionFactory 27).
 */
object LocaleModule {
    val module: Module = module {
        includes(CountryModule.beanRegistry)
    }
}
