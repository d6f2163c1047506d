/*
 * Builds the Koin module inside the object's initializer, so the definition is registered once, on
 * first use of SignInModule.
 */
package app.koin.modules

import app.di3.DefinitionLambda
import org.koin.core.module.Module as BeanRegistry
import app.koin.registry2.ScopeRegistry
import app.util3.GeneralUtils
import co.jaltavo.app.core.domain.signin.SignInWithEmailUseCase
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition

/**
 * Module with a factory definition for [SignInWithEmailUseCase] in the root scope.
 */
object SignInModule {
    /**
     * Assigned exactly once, at the end of init, after the definition has been registered into the
     * registry.
     */
    val module: BeanRegistry

    init {
        val registry = BeanRegistry(false)
        val definition = DefinitionLambda(21)
        // The bean definition uses the shared ScopeRegistry.rootQualifier, no extra qualifier and
        // no secondary types, and Kind.Factory so each lookup gets a new SignInWithEmailUseCase.
        val factory = GeneralUtils.createAndRegisterInstance(
            BeanDefinition(
                ScopeRegistry.rootQualifier,
                SignInWithEmailUseCase::class,
                null,
                definition,
                Kind.Factory,
                emptyList()
            ),
            registry
        )
        KoinDefinition(registry, factory)
        // Set last so the exposed module already contains the factory definition.
        module = registry
    }
}
