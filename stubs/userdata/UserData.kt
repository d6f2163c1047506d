// Stand-in for userdata.UserData, a user data model of the renamed login kit moved to a bare package:
// no registry serves it (a renamed vendor SDK, no artifact exists).
package userdata

import com.google.gson.annotations.SerializedName

class UserData(
    @SerializedName("me") val userInfo: UserInfo?,
)
