package services

import app.defaults.CopyPasteModule
import org.koin.core.module.Module
import org.koin.dsl.module
import push.PushModule
import remoteconfig.RemoteConfigModule

/**
 * One of the modules App starts: push and game service, Remote Config and streaming-provider
 * groups that no module App lists holds.
 */
object ServicesModule {
    val module: Module = module {
        includes(
            PushModule.module,
            RemoteConfigModule.module,
            CopyPasteModule.copyPasteDefinition,
        )
    }
}
