package co.jaltavo.app.core.data.userprofile

import co.jaltavo.app.core.data.users.model.UserDto

/**
 * The signed-in user's profile as getSettings emits it.
 */
data class Settings(val user: UserDto)
