// Stand-in for com.belrorix.loginkit.exceptions.LoginException of the renamed login kit: no registry
// serves it (a renamed vendor SDK, no artifact exists).
package com.belrorix.loginkit.exceptions

class LoginException(val status: Status) : Exception(status.name) {

    enum class Status {
        AUTHORIZATION_FAILURE,
        UNKNOWN_ERROR,
    }
}
