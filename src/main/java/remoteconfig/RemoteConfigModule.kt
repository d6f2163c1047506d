package remoteconfig

import app.di5.ModuleInitializer
import org.koin.core.module.Module

/**
 * Filled by ModuleInitializer(7) when the object is first read.
 */
object RemoteConfigModule {
    val module: Module = Module(false).also { ModuleInitializer(7).invoke(it) }
}
