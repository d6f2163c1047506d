// Stand-in for userdata.Bitmoji, a user data model of the renamed login kit moved to a bare package:
// no registry serves it (a renamed vendor SDK, no artifact exists).
package userdata

import com.google.gson.annotations.SerializedName

class Bitmoji(
    @SerializedName("avatar") val avatar: String?,
)
