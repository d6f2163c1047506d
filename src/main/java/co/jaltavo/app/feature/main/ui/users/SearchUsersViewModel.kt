/*
 * Narrows UserListViewModel's search so that repeated queries are ignored and clearing the text
 * resets the list, and logs a view event with the current list size.
 */
package co.jaltavo.app.feature.main.ui.users

import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.domain.userinfo.TrackUserInfoUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoSyncUseCase
import co.jaltavo.app.core.domain.users.UserSearchUseCase
import co.jaltavo.app.core.ui.users.UserListViewModel

class SearchUsersViewModel(
    private val dataSource: UserSearchUseCase,
    userStatusChangesUseCase: UserInfoSyncUseCase,
    toggleUserStatusUseCase: TrackUserInfoUseCase
) : UserListViewModel(
    dataSource,
    userStatusChangesUseCase,
    toggleUserStatusUseCase,
    true
) {
    /**
     * Starts as an empty string, so an initial empty query is dropped as unchanged.
     */
    private var currentQuery: String? = ""

    override fun updateQuery(query: String) {
        if (query != currentQuery) {
            currentQuery = query

            // A blank query clears an active search instead of querying again
            if (query.isBlank() && !dataSource.query.isNullOrBlank()) {
                // For example, text going from "ab" to "" while the data source holds "ab" sets
                // its query to null and resets users; a blank query with no active search goes to
                // super.updateQuery instead.
                dataSource.query = null
                users.reset()
            } else {
                super.updateQuery(query)
            }
        }
    }

    /**
     * Logs that this list was shown, with the number of users it holds at that moment.
     */
    fun screenRecordImpression() {
        val builder = ReportingEventBuilder(AnalyticsNamespace.USER_LIST, AnalyticsEvent.VIEW)
        builder.count = users.value.data?.size
        AnalyticsTracker.logEvent(builder.build())
    }
}
