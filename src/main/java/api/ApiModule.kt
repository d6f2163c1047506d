package api

import org.koin.core.module.Module
import org.koin.dsl.module
import remotesource.RemoteModule

/**
 * One of the modules App starts: the remote source group (ModuleInitializer 3).
 */
object ApiModule {
    val module: Module = module {
        includes(RemoteModule.module)
    }
}
