package app.di

import app.di3.DefinitionLambda
import email.VerifyEmailUseCase
import app.koin.registry2.ScopeRegistry
import app.lookup.ResourceLookup
import app.user.data.UserDataSource
import app.util3.GeneralUtils
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.data.activities.ActivitiesApi
import co.jaltavo.app.core.data.badges.BadgesApi
import co.jaltavo.app.core.data.badges.model.BadgeStateStore
import co.jaltavo.app.core.data.streaks.StreaksApi
import co.jaltavo.app.core.data.verifyemail.VerifyEmailApi
import co.jaltavo.app.core.domain.activities.repository.StatsRepository
import co.jaltavo.app.core.domain.activities.repository.StatsUseCase
import functions.ActionHandler
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import repository.StreaksRepository
import service.api.SuspendService
import kotlin.reflect.KClass

/**
 * Module bodies of the Java holders: moduleIndex selects the body, invoke fills the given module.
 * They register the DefinitionLambda cases outside the profile view models (0 to 10), in case order:
 * 1 (DependencyHolder) the verify-email use case (DefinitionLambda's ServiceRepository);
 * 4 (SharedState) the verify-email repository and API;
 * 14 (Validators.defaultSettings) the ResourceLookup validators, each under its name;
 * 16 (SmallPoolHolder) the activities repository and API; 18 (MediumPoolHolder) the stats use
 * case (21, the email sign-in use case, is SignInModule's); 19 (LargePoolHolder) the badges repository, store, API and pin updater;
 * 22 (SharedSettings) the streaks API and repository. Other numbers register nothing.
 */
class DiModuleBuilder(@JvmField val moduleIndex: Int) : ActionHandler<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val registry = input as Module
        when (moduleIndex) {
            1 -> {
                registry.factory { p -> DefinitionLambda(11)(this, p) as VerifyEmailUseCase }
            }
            4 -> {
                registry.single { p -> DefinitionLambda(12)(this, p) as SuspendService }
                registry.single { p -> DefinitionLambda(13)(this, p) as VerifyEmailApi }
            }
            14 -> {
                val rootQualifier = ScopeRegistry.rootQualifier
                val secondaryTypes: List<KClass<*>> = emptyList()
                listOf("EmailValidator" to 14, "MinLengthValidator" to 15, "DisplayNameValidator" to 16, "HandleValidator" to 17)
                    .forEach { (name, case) ->
                        val single = GeneralUtils.createAndRegisterSingle(
                            BeanDefinition(rootQualifier, ResourceLookup::class, StringQualifier(name), DefinitionLambda(case), Kind.Singleton, secondaryTypes),
                            registry,
                        )
                        KoinDefinition(registry, single)
                    }
            }
            16 -> {
                registry.single { p -> DefinitionLambda(18)(this, p) as StatsRepository }
                registry.single { p -> DefinitionLambda(19)(this, p) as ActivitiesApi }
            }
            18 -> {
                registry.factory { p -> DefinitionLambda(20)(this, p) as StatsUseCase }
            }
            19 -> {
                registry.single { p -> DefinitionLambda(22)(this, p) as UserDataSource }
                registry.single { p -> DefinitionLambda(23)(this, p) as BadgeStateStore }
                registry.single { p -> DefinitionLambda(24)(this, p) as BadgesApi }
                registry.single { p -> DefinitionLambda(25)(this, p) as ContentUpdater<*> }
            }
            22 -> {
                registry.single { p -> DefinitionLambda(26)(this, p) as StreaksApi }
                registry.single { p -> DefinitionLambda(27)(this, p) as StreaksRepository }
            }
        }
        return Unit
    }
}
