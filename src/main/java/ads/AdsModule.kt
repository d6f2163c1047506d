package ads

import co.jaltavo.app.feature.updates.ui.UpdatesUiLambdaDispatcher
import org.koin.core.module.Module

/**
 * Filled by UpdatesUiLambdaDispatcher(24) when the object is first read: the Kevel ad repository,
 * its cache and the ad use cases.
 */
object AdsModule {
    val module: Module = Module(false).also { UpdatesUiLambdaDispatcher(24).invoke(it) }
    val adsDefinition: Module get() = module
}
