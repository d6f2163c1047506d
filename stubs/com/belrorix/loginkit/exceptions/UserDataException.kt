// Stand-in for com.belrorix.loginkit.exceptions.UserDataException of the renamed login kit: no registry
// serves it (a renamed vendor SDK, no artifact exists).
package com.belrorix.loginkit.exceptions

/** The message is the status and the extras it carried when the exception was made. */
class UserDataException(val status: Status) : Exception("${status.name}: ${status.extras}") {

    enum class Status {
        UNKNOWN_ERROR,
        UNAUTHORIZED_ACCESS_ERROR,
        QUERY_VALIDATION_ERROR,
        INTERNAL_SERVER_ERROR;

        @JvmField
        var extras: String? = null
    }
}
