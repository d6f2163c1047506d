package resetpassword

import app.di5.ModuleInitializer
import org.koin.core.module.Module

/**
 * Filled by ModuleInitializer(10) when the object is first read.
 */
object ResetPasswordModule {
    val module: Module = Module(false).also { ModuleInitializer(10).invoke(it) }
}
