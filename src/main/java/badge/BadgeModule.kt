package badge

import app.di5.ModuleInitializer
import org.koin.core.module.Module

/**
 * Filled by ModuleInitializer(14) when the object is first read.
 */
object BadgeModule {
    val module: Module = Module(false).also { ModuleInitializer(14).invoke(it) }
}
