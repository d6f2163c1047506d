package spinner

import app.di5.ModuleInitializer
import org.koin.core.module.Module

/**
 * Filled by ModuleInitializer(8) when the object is first read.
 */
object SpinnerModule {
    val module: Module = Module(false).also { ModuleInitializer(8).invoke(it) }
}
