/*
 * Lifts a single-item Transformer to whole lists, applying it to each element in order.
 */
package app.util2

open class ListMapper<INPUT, OUTPUT>(private val mapper: Transformer<in INPUT, out OUTPUT>) : Transformer<List<INPUT>, List<OUTPUT>> {
    final override fun transform(input: List<INPUT>): List<OUTPUT> {
        return input.map {
            mapper.transform(it)
        }
    }
}
