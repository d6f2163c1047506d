/*
 * Each invoke passes the user and a FOLLOW event in the FEED analytics namespace to the view
 * model's toggleUserStatusUseCase through its track call.
 */
package co.jaltavo.app.feature.updates.ui

import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.users.User

internal class FollowUserAction(
    private val viewModel: UpdatesViewModel,
    private val user: User
) {
    operator fun invoke() {
        viewModel.toggleUserStatusUseCase.track(
            user,
            ReportingEventBuilder(
                namespace = AnalyticsNamespace.FEED,
                event = AnalyticsEvent.FOLLOW
            ).apply {
                // The event records the acted-on user's id as selectedUserId.
                selectedUserId = user.id
            }
        )
    }
}
