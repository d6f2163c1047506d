package app.userinfo.di

import app.di5.ModuleInitializer
import org.koin.core.module.Module

/**
 * Filled by ModuleInitializer(19) when the object is first read.
 */
object DiscoverModule {
    val module: Module = Module(false).also { ModuleInitializer(19).invoke(it) }
}
