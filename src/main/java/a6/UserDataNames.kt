package a6

/** The login kit's user data answer and its data part, under the R8 names the photo callbacks use. */
typealias e_2 = userdata.UserDataResponse

typealias d_2 = userdata.UserData
