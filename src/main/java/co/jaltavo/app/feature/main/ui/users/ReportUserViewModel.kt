package co.jaltavo.app.feature.main.ui.users

import co.jaltavo.app.core.model.userprofile.UserReportReason
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.BaseViewModel
import repository.UserEventRepository

internal class ReportUserViewModel(
    private val repository: UserEventRepository,
) : BaseViewModel() {
    /**
     * No loading indicator is shown, and nothing is done on success.
     */
    fun reportUser(user: User, reason: UserReportReason) {
        launchRequest(
            request = {
                repository.reportUser(user, reason)
            },
            onSuccess = { },
            showLoading = false,
        )
    }

    /**
     * The value a report reason is logged under: its name in lower case.
     */
    fun profileAnalyticsValue(value: String): String = value.lowercase()
}
