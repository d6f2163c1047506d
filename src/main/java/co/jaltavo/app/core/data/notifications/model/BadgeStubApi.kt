/*
 * Serializable badge record; decoding requires all four string fields to be present.
 */
package co.jaltavo.app.core.data.notifications.model

import kotlinx.serialization.Serializable

@Serializable
data class BadgeStubApi(
    val id: String,
    val name: String,
    val description: String,
    val state: String,
)
