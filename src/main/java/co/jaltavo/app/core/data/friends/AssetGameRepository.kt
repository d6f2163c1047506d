package co.jaltavo.app.core.data.friends

import android.content.res.AssetManager
import repository.FriendsRepository
import co.jaltavo.app.core.model.friends.Game
import timber.log.Timber
import app.friends.mapping.GameMapper
import com.google.gson.Gson
import java.io.IOException

class AssetGameRepository(private val assets: AssetManager) : FriendsRepository {

    companion object {}

    /**
     * Reads and parses the whole asset on every call, then returns the first game whose id name
     * matches (the name a game card opens its details with), or null.
     */
    override fun findGameByName(name: String?): Game? =
        loadGames().firstOrNull { it.id.name == name }

    override fun loadGames(): ArrayList<Game> {
        // Left uninitialized when the asset cannot be read, so the access below throws.
        lateinit var jsonString: String
        try {
            jsonString = assets.open("queue_games.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            Timber.e(e)
        }
        val gameResponse =
            Gson().fromJson(jsonString, GameResponse::class.java)
        val gameDataList = gameResponse.games
        val returnList = arrayListOf<Game>()
        // Keeps the asset's entry order and maps each entry to exactly one game.
        gameDataList.forEach {
            val game = GameMapper.transform(it)
            returnList.add(game)
        }

        return returnList
    }
}
