// Stand-in for userdata.UserInfo, a user data model of the renamed login kit moved to a bare package:
// no registry serves it (a renamed vendor SDK, no artifact exists).
package userdata

import com.google.gson.annotations.SerializedName

/** The logged-in user: the fields a UserDataQuery asked for, the others null. */
class UserInfo(
    @SerializedName("externalId") val userId: String?,
    @SerializedName("bitmoji") val bitmoji: Bitmoji?,
)
