package app.di4

import app.images.ImagePreloader
import org.koin.core.definition.Kind
import org.koin.core.module.Module as BeanRegistry
import app.koin.registry2.ScopeRegistry

object CoreModule {
    /**
     * Passing false here means the flag check below adds no secondary type unless the registry
     * sets it elsewhere.
     */
    val coreModuleDefinition = BeanRegistry(
        false
    ).also { registry ->

        val instanceFactory = com.google.android.gms.ads.internal.client.a_2.h(
            org.koin.core.definition.a_2(
                ScopeRegistry.rootQualifier,
                ImagePreloader::class,
                null,
                { scope, _ ->
                    ImagePreloader.create(
                        scope.get(),
                        scope.get(),
                        scope.get()
                    )
                },
                Kind.Singleton,
                emptyList(),
            ),
            registry
        )

        if (registry.flag) registry.addSecondaryType(instanceFactory)

        org.koin.core.definition.d_2(registry, instanceFactory)
    }
}
