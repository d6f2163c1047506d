/*
 * Groups digits in threes from the right; null prints as 0.
 */
package app.format

object NumberFormatter {
    fun formatWithCommas(integer: Int?): String {
        return (integer ?: 0).toString()
            .reversed()
            .chunked(3)
            .joinToString(",")
            .reversed()
    }
}
