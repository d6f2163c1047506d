// Stand-in for com.belrorix.loginkit.AccessTokenResultCallback of the renamed login kit: no registry serves it
// (a renamed vendor SDK, no artifact exists).
package com.belrorix.loginkit

import com.belrorix.loginkit.exceptions.AccessTokenException

interface AccessTokenResultCallback {
    fun onSuccess(accessToken: String)
    fun onFailure(exception: AccessTokenException)
}
