/*
 * Reads the signed-in user that the repository caches as JSON in preferences, returning null when
 * it is missing, blank or cannot be decoded.
 */
package co.jaltavo.app.core.data.userprofile

import co.jaltavo.app.core.common.local.PreferencesUtil
import co.jaltavo.app.core.data.users.model.UserDto
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable

class UserProfileStorage(val prefs: PreferencesUtil) {

    fun loadUser(): UserDto? {
        return try {
            val userJson = prefs.prefs.getString(KEY_USER, null)

            // Blank strings count as absent; a stored JSON null decodes to null through the
            // nullable serializer.
            userJson?.takeIf { it.isNotBlank() }?.let {
                prefs.json.decodeFromString(UserDto.serializer().nullable, it)
            }
        } catch (e: SerializationException) {
            null
        }
    }

    companion object {
        const val KEY_USER = "user"
    }
}
