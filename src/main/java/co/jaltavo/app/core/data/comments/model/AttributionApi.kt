/*
 * Serializable attribution data; attributingCount defaults to zero when omitted, attributedUser
 * may be null.
 */
package co.jaltavo.app.core.data.comments.model

import kotlinx.serialization.Serializable

@Serializable
data class AttributionApi(
    val attributingCount: Int = 0,
    val attributedUser: AttributionUserApi?
)
