package push

import app.di5.ModuleInitializer
import org.koin.core.module.Module

/**
 * Filled by ModuleInitializer(15) when the object is first read.
 */
object PushModule {
    val module: Module = Module(false).also { ModuleInitializer(15).invoke(it) }
}
