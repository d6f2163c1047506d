/*
 * Builds a Koin module by hand that registers ImagePreloader as a root-scoped singleton, with its
 * one constructor argument resolved from the container through get(). The file-level suppression
 * and opt-in give access to Koin's internal registration calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di4

import app.images.ImagePreloader
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module as BeanRegistry
import app.koin.registry2.ScopeRegistry

@OptIn(KoinInternalApi::class)
object CoreModule {
    val coreModuleDefinition = BeanRegistry(
        false
    ).also { registry ->

        val instanceFactory = SingleInstanceFactory(
            BeanDefinition<ImagePreloader>(
                ScopeRegistry.rootQualifier,
                ImagePreloader::class,
                null,
                {
                    ImagePreloader(
                        get()
                    )
                },
                Kind.Singleton,
                emptyList(),
            )
        ).also { registry.indexPrimaryType(it) }

        // Eager creation is queued only when the module is created-at-start; the false passed to
        // the registry constructor leaves it off.
        if (registry._createdAtStart) registry.prepareForCreationAtStart(instanceFactory)

        // Built and then discarded: also returns the registry itself.
        KoinDefinition(registry, instanceFactory)
    }
}
