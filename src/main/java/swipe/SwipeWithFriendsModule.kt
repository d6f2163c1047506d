package swipe

import app.di5.ModuleInitializer
import org.koin.core.module.Module
import service.SwipeWithFriendsService

/**
 * Filled by ModuleInitializer(11) when the object is first read, with the host sheet's service.
 */
object SwipeWithFriendsModule {
    val module: Module = Module(false).also {
        ModuleInitializer(11).invoke(it)
        it.factory { SwipeWithFriendsService() }
    }
}
