/*
 * Logger fixed at level NONE whose print discards every message.
 */
package app.koin.logging

import org.koin.core.logger.Level

/**
 * no-op implementation of [KoinLogger]
 */
internal class SilentKoinLogger : KoinLogger(Level.NONE) {

     override fun print(
         level: Level,
         msg: String,
     ) = Unit

}
