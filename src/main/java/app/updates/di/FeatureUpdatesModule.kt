/*
 * Builds a Koin module registering UpdatesViewModel as a factory, so each lookup creates a new
 * instance; creation goes through KoinDefinitionDispatcher(20) and registration through
 * GeneralUtils.createAndRegisterInstance.
 */
package app.updates.di

import co.jaltavo.app.feature.updates.ui.UpdatesViewModel
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import app.defaults.KoinDefinitionDispatcher
import org.koin.core.module.Module as BeanRegistry
import app.koin.registry2.ScopeRegistry
import app.util3.GeneralUtils

object FeatureUpdatesModule {
    val featureUpdatesDefinition = BeanRegistry(
        false
    ).also { registry ->

        val instanceFactory = GeneralUtils.createAndRegisterInstance(
            BeanDefinition(
                ScopeRegistry.rootQualifier,
                UpdatesViewModel::class,
                null,
                KoinDefinitionDispatcher(20),
                Kind.Factory,
                emptyList(),
            ), registry
        )

        // Discarded: also returns the registry itself as featureUpdatesDefinition.
        KoinDefinition(registry, instanceFactory)
    }
}
