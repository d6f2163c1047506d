package app.di5

import app.di5.ModuleInitializer
import org.koin.core.module.Module

/**
 * Filled by ModuleInitializer(1) when the object is first read.
 */
object SignUpEmailModule {
    val module: Module = Module(false).also { ModuleInitializer(1).invoke(it) }
}
