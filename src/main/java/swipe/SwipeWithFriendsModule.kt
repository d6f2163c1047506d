package swipe

import app.di5.ModuleInitializer
import org.koin.core.module.Module

/**
 * Filled by ModuleInitializer(11) when the object is first read.
 */
object SwipeWithFriendsModule {
    val module: Module = Module(false).also { ModuleInitializer(11).invoke(it) }
}
