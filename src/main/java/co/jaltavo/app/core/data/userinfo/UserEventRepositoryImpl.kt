/*
 * Sends user relationship actions (block, follow, report, user events, queue score and a Discord
 * join) to the API through small action objects, which are wrapped by BaseRepository's execute
 * helpers. Block and follow toggles share toggleUserStatus. It gives userStatusUpdater the call to
 * run, a per-user action id and two UserStatusResult values: one for success and one for error.
 * Observers read those outcomes through userStatusFlow. queueStoreFlow hands out the same
 * MutableSharedFlow passed to the constructor, so anyone holding it can both emit and collect.
 */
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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import repository.UserEventRepository
import result.Result2
import retrofit2.Response
import app.result2.UserStatusResult

public class UserEventRepositoryImpl(
    internal val apiService: UserProfileApi,
    private val userStatusUpdater: ContentUpdater<UserStatusResult>,
    internal val queueStoreUpdater: MutableSharedFlow<Int>,
) : BaseRepository(), UserEventRepository {

    /**
     * Block is a toggle. A user with blocking set goes to NONE, and any other user goes to
     * BLOCKED.
     */
    override fun toggleBlockUser(user: User, reportingEventBuilder: ReportingEventBuilder?) {
        toggleUserStatus(
            user = user,
            action = { ToggleBlockUserAction(this, user)() },
            targetStatus = if (user.blocking) {
                User.Status.NONE
            } else {
                User.Status.BLOCKED
            },
            reportingEventBuilder = reportingEventBuilder,
        )
    }

    override fun toggleFollowUser(user: User, reportingEventBuilder: ReportingEventBuilder?) {
        // Following a blocked user is routed to the block toggle. With blocking true, the target
        // status becomes NONE, so the user is unblocked rather than followed.
        if (user.blocking) {
            toggleBlockUser(user = user, reportingEventBuilder = reportingEventBuilder)
        } else {
            toggleUserStatus(
                user = user,
                action = { ToggleFollowUserAction(this, user)() },
                targetStatus = if (user.status == User.Status.FOLLOWING) {
                    user.simpleStatus
                } else {
                    User.Status.FOLLOWING
                },
                reportingEventBuilder = reportingEventBuilder,
            )
        }
    }

    override fun userStatusFlow() = userStatusUpdater.updates.asSharedFlow()

    override fun queueStoreFlow(): MutableSharedFlow<Int> = queueStoreUpdater

    override fun queueScoreEvent(score: Int) {
        // Each call builds a fresh Main scope that nothing keeps a reference to. The function
        // returns at once, before the action runs or finishes.
        CoroutineScope(Dispatchers.Main).launch {
            QueueScoreEventAction(this@UserEventRepositoryImpl, score)()
        }
    }

    override suspend fun followUser(
        user: User,
        reportingEventBuilder: ReportingEventBuilder?,
    ): Result2<Response<Unit>> = execute(reportingEventBuilder) { FollowUserAction(this, user)() }

    override suspend fun groupFollowUsers(
        user: User,
        reportingEventBuilder: ReportingEventBuilder?,
    ): Result2<Response<Unit>> = execute(reportingEventBuilder) { GroupFollowUsersAction(user, this)() }

    override suspend fun reportUser(user: User, reason: UserReportReason): Result2<Unit> =
        executeResponse { ReportUserAction(this, user, reason)() }

    /**
     * The executeResponse result is dropped, so the caller learns neither success nor failure.
     */
    override suspend fun sendUserEvent(userEvent: UserEvent) {
        executeResponse { SendUserEventAction(this, userEvent)() }
    }

    override suspend fun joinDiscord(): Result2<Unit> = execute { JoinDiscordAction(this)() }

    private fun toggleUserStatus(
        user: User,
        action: suspend () -> Response<Unit>,
        targetStatus: User.Status,
        reportingEventBuilder: ReportingEventBuilder?,
    ) {
        // The id embeds the user id, so toggles for different users get separate keys. Repeated
        // toggles for the same user reuse one key.
        val key = "ToggleStatus${user.id}"
        // The prior state comes from status for block toggles too.
        val previousResult = UserStatusResult(user.handle, user.status)
        val nextResult = UserStatusResult(user.handle, targetStatus)
        // On error the updater receives the status the user had before. On success it receives
        // targetStatus.
        userStatusUpdater.launchNewJob(
            block = { action() },
            actionId = key,
            errorContent = previousResult,
            successContent = nextResult,
            reportingEventBuilder = reportingEventBuilder,
        )
    }
}
