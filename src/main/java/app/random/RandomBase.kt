package app.random

import kotlin.random.Random

/**
 * A Kotlin [Random] drawing its bits from the java.util.Random that [current] returns.
 */
internal abstract class RandomBase : Random() {

    abstract fun current(): java.util.Random

    // The upper bitCount bits of one Int; a bitCount of 0 gives 0.
    override fun nextBits(bitCount: Int): Int =
        current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
