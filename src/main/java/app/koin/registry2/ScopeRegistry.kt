/*
 * Creates the root Koin scope on construction and records its qualifier in scopeIds.
 */
package app.koin.registry2

import app.filters.LowercaseFilterValue
import org.koin.core.Koin as DependencyScope
import org.koin.core.scope.Scope
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(_koin: DependencyScope) {
    val scopeIds: HashSet<Any>
    val rootScope: Scope
    
    init {
        scopeIds = HashSet()
        val map = ConcurrentHashMap<Any, Any>()
        // The true argument marks this as the root scope, and its id is the literal "_root_".
        val rootScope = Scope(rootQualifier, "_root_", true, _koin)
        this.rootScope = rootScope
        scopeIds.add(rootScope.scopeQualifier)
        map.put(rootScope.id, rootScope)
    }
    
    companion object {
        /**
         * Shared by every instance, so SignInModule's definitions and this root scope carry the
         * same qualifier.
         */
        val rootQualifier = LowercaseFilterValue("_root_")
    }
}
