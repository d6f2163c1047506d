package session

import app.di5.ModuleInitializer
import org.koin.core.module.Module

/**
 * Filled by ModuleInitializer(0) when the object is first read.
 */
object SessionModule {
    val module: Module = Module(false).also { ModuleInitializer(0).invoke(it) }
}
