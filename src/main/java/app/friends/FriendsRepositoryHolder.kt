/*
 * Holds a FriendsRepository in a single read-only property.
 */
package app.friends

import repository.FriendsRepository

class FriendsRepositoryHolder(val friendsRepository: FriendsRepository)
