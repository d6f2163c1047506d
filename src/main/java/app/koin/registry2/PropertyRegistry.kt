package app.koin.registry2

import di.DependencyScope
import java.util.concurrent.ConcurrentHashMap

class PropertyRegistry(_koin: DependencyScope) {
    /**
     * ConcurrentHashMap rejects null keys and null values.
     */
    private val properties: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()
}
