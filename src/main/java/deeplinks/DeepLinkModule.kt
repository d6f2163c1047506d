package deeplinks

import app.di5.ModuleInitializer
import org.koin.core.module.Module

/**
 * Filled by ModuleInitializer(13) when the object is first read.
 */
object DeepLinkModule {
    val module: Module = Module(false).also { ModuleInitializer(13).invoke(it) }
}
