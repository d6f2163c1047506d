package auth

import app.di5.ModuleInitializer
import org.koin.core.module.Module

/**
 * Filled by ModuleInitializer(18) when the object is first read.
 */
object AuthModule {
    val module: Module = Module(false).also { ModuleInitializer(18).invoke(it) }
}
