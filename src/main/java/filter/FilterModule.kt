package filter

import app.di.filterModule
import org.koin.core.module.Module

/**
 * The name App.kt lists for app.di.filterModule.
 */
object FilterModule {
    val module: Module = filterModule
}
