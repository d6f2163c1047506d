/*
 * Binds the notifications tab's types in Koin by passing each lambda's scope and parameters to a
 * numbered KoinDefinition. A case that returns another type fails its cast at resolution.
 */
package notifications

import app.data.holders.ReactionsRepositoryHolder
import app.di3.KoinDefinition
import co.jaltavo.app.feature.main.ui.notifications.NotificationsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import usecase.ReactionUpdater

/**
 * The notifications tab's definitions, KoinDefinition 11 to 13.
 */
object NotificationsModule {
    val module: Module = module {
        // This is a factory, so each request builds a new holder.
        factory { p -> KoinDefinition(11)(this, p) as ReactionsRepositoryHolder }
        viewModel { p -> KoinDefinition(12)(this, p) as NotificationsViewModel }
        factory { p -> KoinDefinition(13)(this, p) as ReactionUpdater }
    }
}
