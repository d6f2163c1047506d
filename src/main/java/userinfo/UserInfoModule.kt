package userinfo

import app.di5.ModuleInitializer
import org.koin.core.module.Module

/**
 * Filled by the else branch of ModuleInitializer (index 20) when the object is first read.
 */
object UserInfoModule {
    val module: Module = Module(false).also { ModuleInitializer(20).invoke(it) }
}
