package co.jaltavo.app.core.model.friends

/**
 * One step of a game's how-to-play details.
 */
data class Step(
    val title: String,
    val info: String,
    val imageRes: Int
)
