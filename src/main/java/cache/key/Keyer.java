package cache.key;

import coil.request.Options;

/**
 * Converts data of type [T] to a String used as the cache key.
 *
 * @param <T> The type of data that can be mapped to a String.
 */
public interface Keyer<T> {
    /**
     * Takes Object rather than T, so implementations must cast data themselves.
     */
    String key(Object data, Options options);
}
