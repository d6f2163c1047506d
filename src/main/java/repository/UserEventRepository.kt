/*
 * Contract for user actions: follow, block, report, user events and a queued score. The toggles
 * return nothing, while userStatusFlow exposes ActionUpdate status results to observers.
 */
package repository

import app.result2.UserStatusResult
import app.share.UserEvent
import actions.ActionUpdate
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.userprofile.UserReportReason
import co.jaltavo.app.core.model.users.User
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import result.Result2
import retrofit2.Response

interface UserEventRepository {
    fun toggleBlockUser(user: User, reportingEventBuilder: ReportingEventBuilder?)

    fun toggleFollowUser(user: User, reportingEventBuilder: ReportingEventBuilder?)

    fun userStatusFlow(): SharedFlow<ActionUpdate<UserStatusResult>>

    /**
     * Returns the mutable flow itself, so callers can emit into it as well as collect from it.
     */
    fun queueStoreFlow(): MutableSharedFlow<Int>

    fun queueScoreEvent(score: Int)

    /**
     * Success wraps the Retrofit Response, so callers can still read its HTTP status.
     */
    suspend fun followUser(user: User, reportingEventBuilder: ReportingEventBuilder?): Result2<Response<Unit>>

    suspend fun groupFollowUsers(user: User, reportingEventBuilder: ReportingEventBuilder?): Result2<Response<Unit>>

    suspend fun reportUser(user: User, reason: UserReportReason): Result2<Unit>

    suspend fun sendUserEvent(userEvent: UserEvent)

    suspend fun joinDiscord(): Result2<Unit>
}
