package app.koin.registry2

import app.filters.LowercaseFilterValue
import di.DependencyScope
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(_koin: DependencyScope) {
    val scopeIds: HashSet<Any>
    val rootScope: org.koin.core.scope.a_2
    
    init {
        scopeIds = HashSet()
        val map = ConcurrentHashMap<Any, Any>()
        // The root scope is built at construction with the "_root_" id.
        val rootScope = org.koin.core.scope.a_2(rootQualifier, "_root_", true, _koin)
        this.rootScope = rootScope
        // The root id is recorded so scopeIds is never empty.
        scopeIds.add(rootScope.a)
        map.put(rootScope.b, rootScope)
    }
    
    companion object {
        /**
         * SignInModule uses this shared qualifier to place its definitions in the root scope.
         */
        val rootQualifier = LowercaseFilterValue("_root_")
    }
}
