package app.di

import app.di3.DefinitionLambda
import app.koin.registry2.ScopeRegistry
import app.lookup.ResourceLookup
import app.util3.GeneralUtils
import functions.ActionHandler
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import kotlin.reflect.KClass

/**
 * Module bodies of the Java holders: moduleIndex selects the body, invoke fills the given module.
 * 14 (Validators.defaultSettings): the ResourceLookup validators, each under its name.
 */
class DiModuleBuilder(@JvmField val moduleIndex: Int) : ActionHandler<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val registry = input as Module
        when (moduleIndex) {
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
        }
        return Unit
    }
}
