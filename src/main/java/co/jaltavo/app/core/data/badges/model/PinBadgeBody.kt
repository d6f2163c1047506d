/*
 * Serializable body that carries a single badge id.
 */
package co.jaltavo.app.core.data.badges.model

import kotlinx.serialization.Serializable

@Serializable
data class PinBadgeBody(val badgeId: String)
