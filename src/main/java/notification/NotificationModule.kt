package notification

import co.jaltavo.app.feature.updates.ui.UpdatesUiLambdaDispatcher
import org.koin.core.module.Module

/**
 * Filled by UpdatesUiLambdaDispatcher(27) when the object is first read: the notifications API,
 * repository, comment updater and the holders built on the repository.
 */
object NotificationModule {
    val module: Module = Module(false).also { UpdatesUiLambdaDispatcher(27).invoke(it) }
}
