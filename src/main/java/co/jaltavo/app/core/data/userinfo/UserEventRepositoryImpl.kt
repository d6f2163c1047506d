package co.jaltavo.app.core.data.userinfo

import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.userprofile.UserProfileApi
import co.jaltavo.app.core.model.userprofile.UserReportReason
import co.jaltavo.app.core.model.users.User
import app.share.UserEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.F_2
import kotlinx.coroutines.flow.i_2
import kotlinx.coroutines.launch
import repository.UserEventRepository
import result.Result
import app.result2.UserStatusResult

public class UserEventRepositoryImpl(
    private val apiService: UserProfileApi,
    private val userStatusUpdater: ContentUpdater<UserStatusResult>,
    private val queueStoreUpdater: F_2<Int>,
) : BaseRepository(), UserEventRepository {

    /**
     * Unblocking returns the user to NONE rather than to a follow status.
     */
    override fun toggleBlockUser(user: User, reportingEventBuilder: ReportingEventBuilder?) {
        toggleUserStatus(
            user = user,
            action = { apiService.toggleBlockUser(user.id) },
            targetStatus = if (user.isBlocked) {
                User.Status.NONE
            } else {
                User.Status.BLOCKED
            },
            reportingEventBuilder = reportingEventBuilder,
        )
    }

    /**
     * Following a blocked user toggles the block instead, so the user ends at NONE, not FOLLOWING.
     */
    override fun toggleFollowUser(user: User, reportingEventBuilder: ReportingEventBuilder?) {
        if (user.isBlocked) {
            toggleBlockUser(user = user, reportingEventBuilder = reportingEventBuilder)
        } else {
            toggleUserStatus(
                user = user,
                action = { apiService.toggleFollowUser(user.id) },
                targetStatus = if (user.followStatus == User.Status.FOLLOWING) {
                    // Unfollowing restores the status held before following, not NONE.
                    user.previousFollowStatus
                } else {
                    User.Status.FOLLOWING
                },
                reportingEventBuilder = reportingEventBuilder,
            )
        }
    }

    override fun userStatusFlow() = i_2.a(userStatusUpdater.updates)

    override fun queueStoreFlow(): F_2<Int> = queueStoreUpdater

    override fun queueScoreEvent(score: Int) {
        // Fire-and-forget on the main dispatcher: the caller does not wait and gets no result.
        CoroutineScope(Dispatchers.Main).launch {
            apiService.queueScoreEvent(score)
        }
    }

    override suspend fun followUser(
        user: User,
        reportingEventBuilder: ReportingEventBuilder?,
    ): Result<Unit> = executeTracked(reportingEventBuilder) { apiService.followUser(user.id) }

    override suspend fun groupFollowUsers(
        user: User,
        reportingEventBuilder: ReportingEventBuilder?,
    ): Result<Unit> = executeTracked(reportingEventBuilder) { apiService.groupFollowUsers(user.id) }

    override suspend fun reportUser(user: User, reason: UserReportReason): Result<Unit> =
        executeResponse { apiService.reportUser(user.id, reason) }

    /**
     * The call's result is dropped, so callers cannot tell success from failure.
     */
    override suspend fun sendUserEvent(userEvent: UserEvent) {
        executeResponse { apiService.sendUserEvent(userEvent) }
    }

    override suspend fun joinDiscord(): Result<Unit> = execute { apiService.joinDiscord() }

    private fun toggleUserStatus(
        user: User,
        action: suspend () -> Unit,
        targetStatus: User.Status,
        reportingEventBuilder: ReportingEventBuilder?,
    ) {
        // One key per user, shared by block and follow toggles on that user.
        val key = "ToggleStatus${user.id}"
        // The prior state comes from followStatus for block toggles too.
        val previousResult = UserStatusResult(user.id, user.followStatus)
        val nextResult = UserStatusResult(user.id, targetStatus)
        userStatusUpdater.launchNewJob(
            action = { action() },
            key = key,
            previousResult = previousResult,
            nextResult = nextResult,
            eventBuilder = reportingEventBuilder,
        )
    }
}
