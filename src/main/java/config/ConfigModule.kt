package config

import app.di5.ModuleInitializer
import org.koin.core.module.Module

/**
 * Filled by ModuleInitializer(9) when the object is first read.
 */
object ConfigModule {
    val module: Module = Module(false).also { ModuleInitializer(9).invoke(it) }
}
