package app.random

import java.util.Random

/**
 * Hands out a java.util.Random kept separately for each thread.
 */
internal class PlatformRandom : RandomBase() {

    /**
     * One instance per PlatformRandom; current() looks up the calling thread's Random.
     */
    private val localRandom = RandomThreadLocal()

    override fun current(): Random = localRandom.get()
}
