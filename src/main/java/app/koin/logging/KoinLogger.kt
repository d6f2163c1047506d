package app.koin.logging

import org.koin.core.logger.Level

/**
 * Logger launched under Koin. For precise logging level management.
 *
 */
abstract class KoinLogger(
    private val level: Level = Level.INFO,
) {
    fun log(lvl: Level, msg: String) {
        if (isEnabledFor(lvl)) print(lvl, msg)
    }

    fun debug(msg: String) = log(Level.DEBUG, msg)

    protected abstract fun print(level: Level, msg: String)

    /**
     * A level is enabled when it is at or above the configured one, so with the default INFO,
     * debug messages are dropped.
     */
    private fun isEnabledFor(lvl: Level): Boolean = level <= lvl
}
