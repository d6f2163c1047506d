/*
 * Builds a Koin module with one factory definition for TopTitlesViewModel, registered without its
 * own qualifier.
 */
package app.di5

import org.koin.core.module.Module as BeanRegistry
import app.koin.registry2.ScopeRegistry as ScopeRoots
import app.util3.GeneralUtils
import co.jaltavo.app.feature.welcome.ui.profile.toptitles.TopTitlesViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import network.retry.WelcomeModuleDefinition

object TopTitlesModule {
    // Registers the view model as a factory in the root scope
    @JvmField
    val module = BeanRegistry(false).apply {
        // Unlike the sibling modules, the construction function here is a WelcomeModuleDefinition
        // object rather than an inline lambda, so whatever builds the view model and resolves its
        // dependencies lives in that class.
        KoinDefinition(this, GeneralUtils.createAndRegisterInstance(BeanDefinition(
            ScopeRoots.rootQualifier,
            TopTitlesViewModel::class,
            null,
            WelcomeModuleDefinition(26),
            Kind.Factory,
            emptyList()
        ), this))
    }
}
