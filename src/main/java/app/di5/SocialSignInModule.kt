package app.di5

import app.di5.ModuleInitializer
import org.koin.core.module.Module

/**
 * Filled by ModuleInitializer(2) when the object is first read.
 */
object SocialSignInModule {
    val module: Module = Module(false).also { ModuleInitializer(2).invoke(it) }
}
