package remotesource

import app.di5.ModuleInitializer
import org.koin.core.module.Module

/**
 * Filled by ModuleInitializer(3) when the object is first read.
 */
object RemoteModule {
    val module: Module = Module(false).also { ModuleInitializer(3).invoke(it) }
}
