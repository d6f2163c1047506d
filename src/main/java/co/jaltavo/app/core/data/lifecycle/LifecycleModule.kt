package co.jaltavo.app.core.data.lifecycle

import org.koin.dsl.module

/**
 * Koin module for providing [AppLifecycleObserver].
 */
val LifecycleModule = module {
    /**
     * Provides a singleton [AppLifecycleObserver] instance.
     */
    single {
        // single gives one shared observer; all three dependencies are resolved from Koin.
        AppLifecycleObserver(
            stateStackUseCase = get(),
            scope = get(),
            swipeWithFriendsGameState = get()
        )
    }
}
