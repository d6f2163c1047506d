package cache

import java.util.Collections

/** A read-only copy of this list: later changes to the list it came from don't show in it. */
fun <T> List<T>.toImmutableList(): List<T> = Collections.unmodifiableList(toList())
