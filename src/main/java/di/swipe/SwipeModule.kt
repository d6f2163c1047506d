package di.swipe

import org.koin.core.module.Module
import push.PushModule

/**
 * The push module under the name KoinDefinitionFactory's cases 24 to 26 read:
 * ModuleInitializer(15) registers those cases.
 */
object SwipeModule {
    val beanRegistry: Module
        get() = PushModule.module
}
