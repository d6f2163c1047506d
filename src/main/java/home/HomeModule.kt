package home

import org.koin.core.module.Module
import org.koin.dsl.module
import spinner.SpinnerModule
import swipe.SwipeWithFriendsModule

/**
 * One of the modules App starts: the games, swipe with friends and the spinner (ModuleInitializer
 * 11 and 8).
 */
object HomeModule {
    val module: Module = module {
        includes(
            SwipeWithFriendsModule.module,
            SpinnerModule.module,
        )
    }
}
