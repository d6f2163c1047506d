// Stand-in for userdata.UserDataResponse, a user data model of the renamed login kit moved to a bare package:
// no registry serves it (a renamed vendor SDK, no artifact exists).
package userdata

import com.google.gson.annotations.SerializedName

/** Body of the kit's user data GraphQL answer. */
class UserDataResponse(
    @SerializedName("data") val data: UserData?,
)
