/*
 * Holds a private Any-to-Any map; the Koin constructor argument is not stored.
 */
package app.di.scope

import org.koin.core.Koin as DependencyScope

class KoinScopeRegistry(
    koin: DependencyScope
) {
    private val scopes = HashMap<Any, Any>()
}
