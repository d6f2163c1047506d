/*
 * Wraps a string as a Koin qualifier whose equality, hash and text all come from that string, so
 * equal strings match.
 */
package app.filters

import org.koin.core.qualifier.Qualifier

class LowercaseFilterValue(override val value: String) : Qualifier {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LowercaseFilterValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String {
        return value
    }
}
