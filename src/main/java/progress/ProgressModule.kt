package progress

import badge.BadgeModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * One of the modules App starts: badges and streaks (ModuleInitializer 14).
 */
object ProgressModule {
    val module: Module = module {
        includes(BadgeModule.module)
    }
}
