/*
 * Describes a user as decoded from serialized data with kotlinx.serialization, with nested types
 * for settings, prompt flags, related titles, title context and location. With the default Json
 * setup, a property without a default value, nullable or not, must be present in the input.
 * Properties with defaults fall back to null, zero or false when their key is missing.
 */
package co.jaltavo.app.core.data.users.model

import co.jaltavo.app.core.data.common.model.CountryResponse
import co.jaltavo.app.core.data.titles.model.RecentTitleApi
import co.jaltavo.app.core.data.titles.model.TitleActionDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The keys "mutual" and "titleContext" decode into mutualFriends and titleContextDto through their
 * serial names.
 */
@Serializable
data class UserDto(
    val handle: String,
    val displayName: String,
    val pinnedBadge: String?,
    val bio: String? = null,
    val verified: Boolean?,
    val verificationType: String? = null,
    /** Whether we follow item.  */
    val following: Boolean? = null,
    /** Whether we are followed by item.  */
    val follower: Boolean? = null,
    val followersCount: Int = 0,
    val followingCount: Int = 0,
    val profilePictureId: String?,
    val currentUser: Boolean = false,
    val blocked: Boolean = false,
    val blocking: Boolean = false,
    val id: String?,
    val ownedBadgeCounter: Int? = null,
    val queueScore: Int? = null,
    val watchStreakCount: Int? = null,
    val yearOfBirth: Int? = null,
    val gender: String? = null,
    val email: String? = null,
    @SerialName("mutual")
    val mutualFriends: MutualFriendsDto? = null,
    val settings: Settings? = null,
    val indications: Indications? = null,
    val titleAction: TitleActionDto? = null,
    val emojiSkinTone: Int? = null,
    val relatedTitles: RelatedTitles? = null,
    val phoneNumber: String? = null,
    val titleRecommended: Boolean? = null,
    @SerialName("titleContext")
    val titleContextDto: TitleContextDto? = null,
    val timeZone: String? = null,
    val locationInfo: LocationInfo? = null,
) {
    /**
     * When relatedTitles is present, its mostRecentTitles list is required.
     */
    @Serializable
    data class RelatedTitles(
        val mostRecentTitles: List<RecentTitleApi>,
    )

    /**
     * Requires a countries object whenever settings is present.
     */
    @Serializable
    data class Settings(val countries: Countries)

    @Serializable
    data class Countries(
        val selectedCountry: CountryResponse? = null,
        val suggestedCountry: CountryResponse? = null,
    )

    /**
     * Every flag defaults to null, so a missing flag stays distinct from an explicit false.
     */
    @Serializable
    data class Indications(
        val showImportTitlesPrompt: Boolean? = null,
        val eligibleForDiscordInvite: Boolean? = null,
        val hasJoinedDiscord: Boolean? = null,
        val showSuggestedCountryPrompt: Boolean? = null,
    )

    /**
     * Unlike action, recommended has no default and must always be supplied.
     */
    @Serializable
    data class TitleContextDto(
        val action: TitleActionDto? = null,
        val recommended: Boolean,
    )

    /**
     * Reads the input key "country" into countryCode.
     */
    @Serializable
    data class LocationInfo(
        @SerialName("country")
        val countryCode: String? = null
    )
}
