/*
 * Collects image-pipeline components into an immutable registry. A Builder accumulates
 * interceptors, mappers, keyers, fetcher factories and decoder factories in mutable lists, and
 * build passes each list through toImmutableList into the private constructor. Mappers, keyers and
 * fetcher factories are stored as pairs with the Class they were registered for, while
 * interceptors and decoder factories carry no type. A Builder made from an existing registry
 * starts with its own copies of that registry's lists, so adding to the builder leaves the source
 * registry unchanged.
 */
package cache

import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.intercept.Interceptor
import cache.key.Keyer
import coil.map.Mapper

/**
 * Holds the interceptors, mappers, keyers, fetcher factories and decoder factories.
 */
public class ComponentRegistry private constructor(
    public val interceptors: List<Interceptor>,
    public val mappers: List<Pair<Mapper<out Any, out Any>, Class<out Any>>>,
    public val keyers: List<Pair<Keyer<out Any>, Class<out Any>>>,
    public val fetcherFactories: List<Pair<Fetcher.Factory<out Any>, Class<out Any>>>,
    public val decoderFactories: List<Decoder.Factory>,
) {

    /**
     * Empty registry in which every component list is empty.
     */
    public constructor() : this(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())

    /**
     * Used to configure a [ComponentRegistry].
     */
    public class Builder {

        // These lists are public and mutable, so callers can also add to them directly; entries
        // stay in the order they were added.
        val interceptors: MutableList<Interceptor>
        val mappers: MutableList<Pair<Mapper<out Any, out Any>, Class<out Any>>>
        val keyers: MutableList<Pair<Keyer<out Any>, Class<out Any>>>
        val fetcherFactories: MutableList<Pair<Fetcher.Factory<out Any>, Class<out Any>>>
        val decoderFactories: MutableList<Decoder.Factory>

        public constructor() {
            interceptors = mutableListOf()
            mappers = mutableListOf()
            keyers = mutableListOf()
            fetcherFactories = mutableListOf()
            decoderFactories = mutableListOf()
        }

        /** Starts with copies of the components of [registry]. */
        public constructor(registry: ComponentRegistry) {
            // toMutableList gives the builder a separate list, so later additions here do not
            // reach registry.
            interceptors = registry.interceptors.toMutableList()
            mappers = registry.mappers.toMutableList()
            keyers = registry.keyers.toMutableList()
            fetcherFactories = registry.fetcherFactories.toMutableList()
            decoderFactories = registry.decoderFactories.toMutableList()
        }

        /** Record a [Mapper] for the [type]. */
        public fun <T : Any> mapper(mapper: Mapper<T, *>, type: Class<T>) {
            // The shared T makes the compiler check that mapper accepts type; once stored in the
            // pair, both sides are held only with out-projected types.
            this.mappers += mapper to type
        }

        /** Record a [Fetcher.Factory] for the [type]. */
        public fun <T : Any> add(
            factory: Fetcher.Factory<T>,
            type: Class<T>
        ) {
            // Factories are appended, so earlier ones stay ahead of later ones, and adding the
            // same factory twice is not checked.
            this.fetcherFactories += factory to type
        }

        // The private constructor can be reached only through this method and the empty
        // constructor.
        public fun build(): ComponentRegistry  {
            return ComponentRegistry(
                interceptors = interceptors.toImmutableList(),
                mappers = mappers.toImmutableList(),
                keyers = keyers.toImmutableList(),
                fetcherFactories = fetcherFactories.toImmutableList(),
                decoderFactories = decoderFactories.toImmutableList()
            )
        }
    }
}
