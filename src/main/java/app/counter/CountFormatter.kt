package app.counter

import java.util.Locale

object CountFormatter {
    /**
     * Short form of a count: as is below a thousand, then one decimal with K or M ("1.5K", "2M").
     */
    fun format(count: Int): String = when {
        count < 1_000 -> count.toString()
        count < 1_000_000 -> short(count / 1_000.0, "K")
        else -> short(count / 1_000_000.0, "M")
    }

    private fun short(value: Double, suffix: String): String {
        val text = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10)
        return text.removeSuffix(".0") + suffix
    }
}
