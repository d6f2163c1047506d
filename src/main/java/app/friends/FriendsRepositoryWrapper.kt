/*
 * Wraps a FriendsRepository in a single read-only property for passing around.
 */
package app.friends

import repository.FriendsRepository

class FriendsRepositoryWrapper(
    val friendsRepository: FriendsRepository
)
