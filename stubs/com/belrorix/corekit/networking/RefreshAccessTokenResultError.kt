// Stand-in for com.belrorix.corekit.networking.RefreshAccessTokenResultError of the renamed
// login/core kit: no registry serves it (a renamed vendor SDK, no artifact exists).
package com.belrorix.corekit.networking

enum class RefreshAccessTokenResultError {
    NETWORK_ERROR,
    REVOKED_SESSION,
    NO_REFRESH_TOKEN,
    BUSY,
}
