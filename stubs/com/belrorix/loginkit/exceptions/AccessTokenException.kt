// Stand-in for com.belrorix.loginkit.exceptions.AccessTokenException of the renamed login kit: no registry
// serves it (a renamed vendor SDK, no artifact exists).
package com.belrorix.loginkit.exceptions

class AccessTokenException(val status: Status) : Exception(status.name) {

    enum class Status {
        NETWORK_ERROR,
        REVOKED_SESSION,
        NO_REFRESH_TOKEN,
        BUSY,
        UNKNOWN_ERROR,
    }
}
