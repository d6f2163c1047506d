/*
 * Creates an instance of modelClass by passing it, with the scope, qualifier and parameters, to a
 * factory. That factory is wrapped together with the store and extras, and the instance is
 * requested with or without a key.
 */
package viewmodel

import T.a_2
import androidx.compose.runtime.l0_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.f0_2
import app.filters.FilterValue
import lambda.ComposeLambda0
import kotlin.reflect.KClass

fun <T : c0_2> createViewModel(
    modelClass: KClass<T>,
    viewModelStore: f0_2,
    extras: a_2,
    qualifier: FilterValue?,
    scope: org.koin.core.scope.a_2,
    parameters: ComposeLambda0?
): c0_2 {
    val javaClass = modelClass.java

    val factory =
        org.koin.androidx.viewmodel.factory.a_2(modelClass, scope, qualifier, parameters)

    val provider =
        e0_2(
            viewModelStore,
            factory,
            extras,
        )
    val isRoot = scope.c

    val key =
        when {
            // No key only when qualifier is null and scope.c is true. Otherwise the key combines
            // the qualifier value (or an empty string) with scope.b when scope.c is false.
            qualifier == null && isRoot -> null
            else -> l0_2.m(qualifier?.value ?: "", "", if (isRoot) "" else scope.b)
        }

    if (key != null) {
        return provider.a.a(javaClass.kotlin, key)
    }

    return provider.a(javaClass.kotlin)
}
