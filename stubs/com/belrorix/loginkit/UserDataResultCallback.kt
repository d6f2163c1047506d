// Stand-in for com.belrorix.loginkit.UserDataResultCallback of the renamed login kit: no registry serves it
// (a renamed vendor SDK, no artifact exists).
package com.belrorix.loginkit

import com.belrorix.loginkit.exceptions.UserDataException
import userdata.UserDataResponse

interface UserDataResultCallback {
    fun onSuccess(userDataResponse: UserDataResponse)
    fun onFailure(exception: UserDataException)
}
