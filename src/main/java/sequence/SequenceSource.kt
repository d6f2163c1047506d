package sequence

/**
 * Something that can produce a [Sequence] of things.
 */
interface SequenceSource<T> {
    val sequence: Sequence<T>

    /**
     * Reading this walks the whole sequence every time, so an endless sequence never returns and a
     * one-shot sequence is used up.
     */
    val count: Int
        get() {
            var count = 0
            sequence.forEach { _ ->
                // Preserve sanity instead of counting to negative numbers.
                if (count + 1 < 0) throw ArithmeticException("Count overflow has happened.")
                count++
            }
            return count
        }
}
