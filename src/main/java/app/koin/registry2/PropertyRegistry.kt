/*
 * Keeps a private concurrent property map; the Koin constructor argument is not stored.
 */
package app.koin.registry2

import org.koin.core.Koin as DependencyScope
import java.util.concurrent.ConcurrentHashMap

class PropertyRegistry(_koin: DependencyScope) {
    private val properties: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()
}
