package app.koin.registry

import java.util.UUID

import org.koin.core.definition.b_2
import org.koin.core.instance.c_2
import org.koin.core.instance.d_2

/**
 * Holds registered instance factories, indexed by their mapping key.
 */
internal class BeanRegistry(
    val flag: Boolean = false,
) {
    val id: String = UUID.randomUUID().toString()
    val scopeSet: HashSet<d_2<*>> = hashSetOf()
    val definitions = hashMapOf<String, c_2<*>>()
    val secondaryTypes: HashSet<Any> = hashSetOf()

    val instanceList = mutableListOf<Any>()

    fun registerInstance(instance: c_2<*>) {
        val definition = instance.a
        val scopeQualifier = definition.c
        val primaryQualifier = definition.a
        val mapping = b_2.a(
            definition.b,
            scopeQualifier,
            primaryQualifier
        )
        // A later instance with the same mapping key replaces the earlier one.
        definitions[mapping] = instance
    }

    fun addSecondaryType(type: d_2<*>) {
        scopeSet.add(type)
    }

    /**
     * Equality and hash rest only on the random id, so two registries with identical contents are
     * never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this::class.java) return false
        other as BeanRegistry
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
