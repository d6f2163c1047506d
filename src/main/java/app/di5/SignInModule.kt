/*
 * Builds a Koin module with a single definition for SignInEmailViewModel, wiring five dependencies
 * into its constructor.
 */
package app.di5

import org.koin.core.module.Module as BeanRegistry
import app.koin.registry2.ScopeRegistry as ScopeRoots
import app.util3.GeneralUtils
import co.jaltavo.app.feature.welcome.ui.signin.SignInEmailViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.qualifier.StringQualifier

object SignInModule {
    // Registers the view model as a factory in the root scope
    @JvmField
    val module = BeanRegistry(false).apply {
        KoinDefinition(this, GeneralUtils.createAndRegisterInstance(BeanDefinition(
            ScopeRoots.rootQualifier,
            SignInEmailViewModel::class,
            null,
            { SignInEmailViewModel(
                get(),
                get(),
                get(),
                get(StringQualifier("EmailValidator")),
                get(StringQualifier("MinLengthValidator")),
            ) },
            Kind.Factory,
            emptyList()
        ), this))
    }
}
