package app.di.modules2

import org.koin.core.module.Module
import swipe.SwipeWithFriendsModule

/**
 * The swipe-with-friends module under the name KoinDefinitionFactory's cases 0 to 12 read:
 * ModuleInitializer(11) registers those cases.
 */
object CopyPasteModule {
    val beanRegistry: Module
        get() = SwipeWithFriendsModule.module
}
