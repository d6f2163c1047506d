/*
 * Game lookup contract. findGameByName may return null, so callers must check for it.
 */
package repository

import co.jaltavo.app.core.model.friends.Game

interface FriendsRepository {
    fun findGameByName(name: String?): Game?

    fun loadGames(): ArrayList<Game>
}
