/*
 * Registers one Koin singleton for AnalyticsTracker, built by a shared factory object that is
 * cast, unchecked, to a Koin definition.
 */
package app.di6

import constants.ModuleFactory as ModuleDefinitions
import co.jaltavo.app.core.analytics.AnalyticsTracker
import org.koin.core.definition.Definition
import org.koin.dsl.module

object AnalyticsModule {
    @Suppress("UNCHECKED_CAST")
    val analyticsModule = module {
        single<AnalyticsTracker>(definition = ModuleDefinitions(24) as Definition<AnalyticsTracker>)
    }
}
