package app.injection

import kotlin.reflect.KClass as TypeMatcher
import org.koin.ext.getFullName
import org.koin.core.error.NoParameterFoundException

/**
 * Class to hold injected parameters values
 * @param _values - parameters values
 * @param useFirstMatch - true to take values by index, false to search them by type, null to try the index first and then the type
 */
open class InjectionParameters(_values: List<Any?> = ArrayList(), val useFirstMatch: Boolean? = null) {
    val values: List<Any?> = _values

    private var index = 0
    open fun getValueAt(i: Int, clazz: TypeMatcher<*>): Any? {
        return if (values.size > i) values[i]
            else throw NoParameterFoundException("Can't get injected parameter #$i from $this for type '${clazz.getFullName()}'")
    }

    /**
     * Returns the value under the cursor only if it matches, advancing only on a match. The cursor
     * stops at the last index, so that value can be returned again.
     */
    fun consumeNext(clazz: TypeMatcher<*>): Any? {
        val item = values[index].takeIf { clazz.isInstance(it) }
        if (item != null && index < values.lastIndex) index++
        return item
    }

    open fun getByType(clazz: TypeMatcher<*>): Any? {
        // Guards consumeNext, which indexes values directly and would throw on an empty list.
        if (values.isEmpty()) return null

        fun byType() = values.firstOrNull {
            clazz.isInstance(it)
        }

        return when (useFirstMatch) {
            null -> {
                // Try the next indexed value first, then any value of a matching type
                consumeNext(clazz) ?: byType()
            }
            true -> consumeNext(clazz)
            else -> byType()
        }
    }

    override fun toString(): String = "DefinitionParameters${values.toList()}"
}
