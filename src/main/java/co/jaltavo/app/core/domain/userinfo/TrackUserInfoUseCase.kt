/*
 * Forwards a user and an optional, nullable ReportingEventBuilder to the repository's
 * toggleFollowUser call and returns its result.
 */
package co.jaltavo.app.core.domain.userinfo

import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.users.User
import repository.UserEventRepository

class TrackUserInfoUseCase(
    private val repository: UserEventRepository
) {
    fun track(user: User, builder: ReportingEventBuilder?) = repository.toggleFollowUser(user, builder)
}
