/*
 * Models a JSON payload listing games, decoded with kotlinx.serialization into nested Game and
 * Step values.
 */
package co.jaltavo.app.core.data.friends

import kotlinx.serialization.Serializable

@Serializable
data class GameResponse(
    val games: List<Game>
) {
    /**
     * Only fields given defaults may be left out of the JSON; under default Json settings,
     * animationName still needs its key, though its value may be null.
     */
    @Serializable
    data class Game(
        val id: String,
        val icon: String,
        val animationName: String?,
        val imageName: String,
        val detailImageName: String,
        val type: String,
        val title: String,
        val info: String,
        val explainer: String,
        val minPlayers: Int,
        val maxPlayers: Int,
        val steps: List<Step>? = null,
        val signUpLink: String? = null,
        val listButtonTitle: String,
        val detailsButtonTitle: String? = null
    )

    /**
     * One entry in a game's optional steps list.
     */
    @Serializable
    data class Step(
        val title: String,
        val info: String,
        val imageName: String
    )
}
