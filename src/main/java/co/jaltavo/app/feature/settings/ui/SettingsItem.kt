package co.jaltavo.app.feature.settings.ui

import androidx.annotation.DrawableRes

/**
 * One row of the settings list. subtext is set on the skin tone row to the chosen emoji.
 */
enum class SettingsItem(
    val title: String,
    @DrawableRes val icon: Int? = null,
    val useTint: Boolean = true,
) {
    COPY_AND_PASTE("Copy and paste"),
    SYNC_CONTACTS("Sync contacts"),
    EDIT_PROFILE("Edit profile"),
    MY_STREAMING_PROVIDERS("My streaming providers"),
    BLOCKED_USERS("Blocked users"),
    CHOOSE_COUNTRY("Choose country"),
    MERCH_STORE("Merch store"),
    DELETE_ACCOUNT("Delete account"),
    LEGAL("Legal"),
    EMOJI_SKIN_TONE("Emoji skin tone", useTint = false);

    var subtext: String? = null
}
