/*
 * Carries a set of feed statistics counts for kotlinx.serialization, with no logic of its own.
 */
package co.jaltavo.app.core.data.feed.model

import kotlinx.serialization.Serializable

/**
 * Every count defaults to null, so input that omits any field still decodes, and null stays
 * distinct from zero.
 */
@Serializable
data class FeedStatsDto(
    val totalWatched: Int? = null,
    val liked: Int? = null,
    val meh: Int? = null,
    val disliked: Int? = null,
    val loved: Int? = null,
    val withReview: Int? = null,
    val totalQueued: Int? = null,
    val queued: Int? = null,
    val watching: Int? = null,
    val comingSoon: Int? = null,
    val shared: Int? = null,
    val free: Int? = null,
    val paid: Int? = null,
    val inTheaters: Int? = null,
)
