/*
 * Reports the user by id through the repository's API service, wrapping the given reason in a
 * UserReportBody, and returns the call's result unchanged.
 */
package co.jaltavo.app.core.data.userinfo

import co.jaltavo.app.core.data.userprofile.model.UserReportBody
import co.jaltavo.app.core.model.userprofile.UserReportReason
import co.jaltavo.app.core.model.users.User

internal class ReportUserAction(
    private val repository: UserEventRepositoryImpl,
    private val user: User,
    private val reason: UserReportReason,
) {
    suspend operator fun invoke() = repository.apiService.reportUser(user.id, UserReportBody(reason))
}
