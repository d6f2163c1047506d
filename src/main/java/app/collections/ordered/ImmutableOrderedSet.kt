/*
 * A persistent set that keeps insertion order by using each element as a key in a persistent hash
 * map whose value links to its previous and next elements, with first and last marking the two
 * ends and Undefined standing for a missing neighbour. Adding appends after last and rewrites the
 * old last node's next link, while removing deletes the entry and then relinks both neighbours.
 * Iteration starts at first and follows the links through the map. The file-wide suppressions let
 * it use the library's internal types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.collections.ordered

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links as OrderedNode
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSetIterator as OrderedIterator
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain as Undefined

/** Persistent set keeping insertion order by linking each element to its neighbours. */
class ImmutableOrderedSet<E>(
    val first: Any?,
    val last: Any?,
    val map: PersistentHashMap<E, OrderedNode>
) : AbstractSet<E>(), PersistentSet<E> {

    override val size: Int
        get() = map.size

    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): ImmutableOrderedSet<E> {
        // A duplicate returns this same instance, so its original position is kept.
        if (map.containsKey(element)) return this

        if (isEmpty()) {
            val newMap = map
                .put(element, OrderedNode())
            // The only element is both first and last.
            return ImmutableOrderedSet(element, element, newMap)
        }

        // A non-empty set always has last in the map, which the non-null assertion relies on.
        val lastNode = map[last as E]!!
        // Example: adding c to [a, b] rewrites b as (a, c) and stores c with previous b, then
        // makes c the new last.
        val newMap = map
            .put(last as E, OrderedNode(lastNode.previous, element))
            .put(element, OrderedNode(last))

        return ImmutableOrderedSet(first, element, newMap)
    }

    override fun contains(element: E): Boolean =
        map.containsKey(element)

    override fun iterator(): Iterator<E> =
        OrderedIterator(first, map)

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): ImmutableOrderedSet<E> {
        var newMap = map
        // Removing an absent element returns this unchanged.
        val node = newMap[element] ?: return this

        // Drop the element's entry from the backing hash map's trie
        val oldRoot = newMap.node
        // Deletes the key from the trie root at shift 0, keyed by the element's hash code.
        val newRoot = oldRoot.remove(element.hashCode(), element, 0)
        if (oldRoot !== newRoot) {
            // A null root means the set is now empty, so the shared empty map is used.
            newMap = if (newRoot === null) PersistentHashMap.emptyOf() else PersistentHashMap(newRoot, newMap.size - 1)
        }

        val prevValue = node.previous
        val nextValue = node.next

        // Relink the neighbours around the removed element
        val hasPrev = prevValue !== Undefined
        if (hasPrev) {
            val prevNode = newMap[prevValue as E]!!
            newMap = newMap.put(prevValue as E, OrderedNode(prevNode.previous, nextValue))
        }

        val hasNext = nextValue !== Undefined
        if (hasNext) {
            val nextNode = newMap[nextValue as E]!!
            newMap = newMap.put(nextValue as E, OrderedNode(prevValue, nextNode.next))
        }

        // Example: removing a from [a, b, c] gives no previous, so first becomes b; removing the
        // only element sets both ends to Undefined, as in EMPTY.
        val newFirst = if (hasPrev) first else nextValue
        val newLast = if (hasNext) last else prevValue

        return ImmutableOrderedSet(newFirst, newLast, newMap)
    }

    override fun addAll(elements: Collection<E>): PersistentSet<E> = elements.fold(this) { set, e -> set.add(e) }

    override fun removeAll(elements: Collection<E>): PersistentSet<E> = elements.fold(this) { set, e -> set.remove(e) }

    /**
     * Collects the matches first, then removes them one by one.
     */
    override fun removeAll(predicate: (E) -> Boolean): PersistentSet<E> = removeAll(filter(predicate))

    /**
     * Keeps only the elements found in elements by removing every other element.
     */
    override fun retainAll(elements: Collection<E>): PersistentSet<E> = removeAll { it !in elements }

    @Suppress("UNCHECKED_CAST")
    override fun clear(): PersistentSet<E> = EMPTY as ImmutableOrderedSet<E>

    // Builds through the library's ordered set, which keeps the same first, last and links.
    override fun builder(): PersistentSet.Builder<E> = PersistentOrderedSet(first, last, map).builder()

    companion object {
        // Both ends are Undefined, the same state remove leaves after deleting the last element.
        val EMPTY = ImmutableOrderedSet<Any?>(Undefined, Undefined, PersistentHashMap.emptyOf())
    }
}
