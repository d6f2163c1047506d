/*
 * Stores instance factories in a map keyed by each definition's type and qualifiers, plus a set of
 * single-instance factories; registries compare by a random id.
 */
package app.koin.registry

import java.util.UUID

import org.koin.core.definition.indexKey
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory

/**
 * Holds registered instance factories, indexed by their mapping key.
 */
internal class BeanRegistry(
    val flag: Boolean = false,
) {
    val id: String = UUID.randomUUID().toString()
    val scopeSet: HashSet<SingleInstanceFactory<*>> = hashSetOf()
    val definitions = hashMapOf<String, InstanceFactory<*>>()
    val secondaryTypes: HashSet<Any> = hashSetOf()

    val instanceList = mutableListOf<Any>()

    /**
     * The key combines primaryType, qualifier and scopeQualifier; registering another factory with
     * an equal key replaces the earlier one.
     */
    fun registerInstance(instance: InstanceFactory<*>) {
        val definition = instance.beanDefinition
        val scopeQualifier = definition.qualifier
        val primaryQualifier = definition.scopeQualifier
        val mapping = indexKey(
            definition.primaryType,
            scopeQualifier,
            primaryQualifier
        )
        definitions[mapping] = instance
    }

    fun addSecondaryType(type: SingleInstanceFactory<*>) {
        scopeSet.add(type)
    }

    /**
     * Equal only to an object of the same class with the same id; each instance draws a fresh
     * random UUID.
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
