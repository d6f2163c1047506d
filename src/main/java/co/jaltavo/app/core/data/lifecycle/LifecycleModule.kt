package co.jaltavo.app.core.data.lifecycle

import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.GlobalScope
import org.koin.dsl.module

/**
 * Koin module for providing [AppLifecycleObserver].
 */
val LifecycleModule = module {
    /**
     * Provides a singleton [AppLifecycleObserver] instance.
     */
    single<LifecycleObserver> {
        // single gives one shared observer, bound as the LifecycleObserver the App asks for; the
        // observer runs in GlobalScope, the two use cases are resolved from Koin.
        AppLifecycleObserver(
            stateStackUseCase = get(),
            scope = GlobalScope,
            swipeWithFriendsGameState = get()
        )
    }
}
