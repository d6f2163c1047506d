package di.data

import badge.BadgeModule
import org.koin.core.module.Module

/**
 * The badge module under the name KoinDefinitionFactory's cases 18 to 23 read:
 * ModuleInitializer(14) registers those cases.
 */
object DataModule {
    val beanRegistry: Module
        get() = BadgeModule.module
}
