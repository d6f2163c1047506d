package fullscreen.video

import androidx.media3.datasource.cache.SimpleCache

/**
 * Holds the one SimpleCache of the title players; reads and writes go under [lock].
 */
object CacheHolder {
    val lock = Any()

    @Volatile
    var cache: SimpleCache? = null
}
