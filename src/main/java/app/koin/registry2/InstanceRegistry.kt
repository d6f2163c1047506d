/*
 * Pairs a Koin instance with a thread-safe instances map and a plain, unsynchronized definitions
 * map.
 */
package app.koin.registry2

import org.koin.core.Koin as DependencyScope
import java.util.concurrent.ConcurrentHashMap

class InstanceRegistry(val _koin: DependencyScope) {
    val instances: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()
    val definitions: HashMap<Any, Any> = HashMap()
}
