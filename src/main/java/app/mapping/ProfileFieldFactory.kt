package app.mapping

import co.jaltavo.app.core.data.userprofile.model.UserProfileBody

object ProfileFieldFactory {
    /**
     * A null or blank value gives REMOVE; the value is still sent with it.
     */
    fun toField(value: String?): UserProfileBody.StringField =
        UserProfileBody.StringField(value, if (value.isNullOrBlank()) "REMOVE" else "UPDATE")
}
