package copypaste

import app.di5.ModuleInitializer
import org.koin.core.module.Module

/**
 * Filled by ModuleInitializer(17) when the object is first read.
 */
object CopyPasteUiModule {
    val module: Module = Module(false).also { ModuleInitializer(17).invoke(it) }
}
