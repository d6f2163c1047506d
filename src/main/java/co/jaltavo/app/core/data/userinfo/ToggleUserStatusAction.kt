/*
 * Runs the wrapped suspending block and returns its Retrofit Response<Unit>.
 */
package co.jaltavo.app.core.data.userinfo

import retrofit2.Response

internal class ToggleUserStatusAction(
    private val block: suspend () -> Response<Unit>,
) {
    suspend operator fun invoke() = block()
}
