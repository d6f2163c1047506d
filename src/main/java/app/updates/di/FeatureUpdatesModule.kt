package app.updates.di

import co.jaltavo.app.feature.updates.ui.UpdatesViewModel
import org.koin.core.definition.Kind
import org.koin.core.definition.d_2
import org.koin.core.module.Module as BeanRegistry
import app.koin.registry2.ScopeRegistry
import app.util3.GeneralUtils

object FeatureUpdatesModule {
    val featureUpdatesDefinition = BeanRegistry(
        false
    ).also { registry ->

        val instanceFactory = GeneralUtils.createAndRegisterInstance(
            org.koin.core.definition.a_2(
                ScopeRegistry.rootQualifier,
                UpdatesViewModel::class,
                null,
                { scope, _ ->
                    UpdatesViewModel(
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get()
                    )
                },
                Kind.Factory,
                emptyList(),
            ), registry
        )

        d_2(registry, instanceFactory)
    }
}
