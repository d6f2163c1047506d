/*
 * Serializable body with three flags: online status, clearing the game and clearing the filters.
 */
package co.jaltavo.app.core.data.swipewithfriends.model

import kotlinx.serialization.Serializable

@Serializable
data class StateBody(
    val isOnline: Boolean,
    val clearGame: Boolean,
    val clearFilters: Boolean,
)
