// Stand-in for auth.AuthorizationHandler, the authorization (sign-in redirect) handler of the
// renamed login kit moved to a bare package: no registry serves it (a renamed vendor SDK, no
// artifact exists). With no sign-in service there is no redirect to handle; it only holds its parts.
package auth

import com.belrorix.corekit.controller.LoginStateController
import com.belrorix.corekit.networking.MarshmallowTokenStore
import com.belrorix.loginkit.internal.LoginMetrics

class AuthorizationHandler(
    private val tokenStore: MarshmallowTokenStore,
    private val loginStateController: LoginStateController,
    private val loginMetrics: LoginMetrics,
)
