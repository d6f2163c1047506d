package features

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * One of the modules App starts. No definition of the project names this module, so it
 * registers nothing.
 */
object SaveSkinToneUseCase {
    val module: Module = module { }
}
