/*
 * Holds a user profile request body for kotlinx.serialization: plain nullable values plus an
 * optional Fields block that pairs values with operation strings.
 */
package co.jaltavo.app.core.data.userprofile.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a body can name only the values it sets.
 */
@Serializable
data class UserProfileBody(
    val handle: String? = null,
    val displayName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val phoneNumberHashed: String? = null,
    val bio: String? = null,
    val profilePicture: String? = null,
    val yearOfBirth: Int? = null,
    val gender: String? = null,
    val removeProfilePicture: Boolean? = null,
    val emojiSkinTone: Int? = null,
    val streamingProviders: List<String>? = null,
    val timeZone: String? = null,
    val country: String? = null,
    val fields: Fields? = null,
) {
    /**
     * Properties are var, so entries can be set one by one after construction.
     */
    @Serializable
    data class Fields(
        var profilePicture: StringField? = null,
        var gender: StringField? = null,
        var streamProviders: StringListField? = null,
        var handle: StringField? = null,
        var displayName: StringField? = null,
        var bio: StringField? = null,
        var yearOfBirth: IntField? = null,
        var phoneNumberHashed: StringField? = null,
        var phoneNumber: StringField? = null,
        var email: StringField? = null,
        var emojiSkinTone: IntField? = null,
        var country: StringField? = null,
        var timeZone: StringField? = null,
    )

    /**
     * Operation is required but value may be null; operation serializes under the key "opr".
     */
    @Serializable
    data class StringField(
        val value: String?,
        @SerialName("opr") val operation: String,
    )

    /**
     * Same shape as StringField, for Int values.
     */
    @Serializable
    data class IntField(
        val value: Int?,
        @SerialName("opr") val operation: String,
    )

    /**
     * Same shape for string lists, used by streamProviders.
     */
    @Serializable
    data class StringListField(
        val value: List<String>?,
        @SerialName("opr") val operation: String,
    )
}
