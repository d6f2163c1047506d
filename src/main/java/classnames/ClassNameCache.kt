package classnames

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

// Caches the Java class name of each Kotlin class.
object ClassNameCache {

    private val classNames = ConcurrentHashMap<KClass<*>, String>()

    @JvmStatic
    fun getJavaName(type: KClass<*>): String {
        // Under contention the name may be computed twice; both results are equal.
        return classNames.getOrPut(type) { type.java.name }
    }
}
