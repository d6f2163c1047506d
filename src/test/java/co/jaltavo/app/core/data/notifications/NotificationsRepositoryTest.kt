/*
 * Shows that following a user gives that user a notification. ann and then bob follow mia, and mia
 * follows ann, which notifies ann, not mia. Reading mia's first page should give exactly two
 * new-follower activities, bob's first because he followed last.
 */
package co.jaltavo.app.core.data.notifications

import android.app.Application
import app.activity.Activity2
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.data.feed.FeedApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.Result
import testing.BackendFixture

/**
 * J45: following a user gives that user a NEW_FOLLOWER notification; the notifications list shows
 * the newest first, each as a new-follower activity of the user who followed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsRepositoryTest {
    private val fixture = BackendFixture()
    private val backend = fixture.backend

    @After
    fun stop() = fixture.stop()

    @Test
    fun followersShowAsNewFollowerNotificationsNewestFirst() {
        val state = backend.state
        val me = backend.signUpUser("mia", "mia@example.test", "pw-mia")
        val ann = backend.signUpUser("ann", "ann@example.test", "pw-ann")
        val bob = backend.signUpUser("bob", "bob@example.test", "pw-bob")
        state.follow(ann, me)
        state.follow(bob, me)
        // A follow in the other direction; it must not appear among mia's notifications.
        state.follow(me, ann)
        val retrofit = fixture.apiFor(me)
        val repository = NotificationsRepositoryImpl(
            retrofit.create(NotificationsApi::class.java),
            retrofit.create(FeedApi::class.java),
            ContentUpdater(CoroutineScope(SupervisorJob()))
        )

        // If the result is not a Success, the cast throws and the test fails.
        val page = runBlocking { repository.getNotifications(20, null) } as Result.Success
        // Any activity that is not a NewFollowerActivity fails the cast, so no other notification
        // type may appear.
        val followers = page.data.items.map { (it as Activity2.UserActivity.NewFollowerActivity).user.handle }
        // bob followed after ann, so newest-first puts him ahead.
        assertEquals(listOf("bob", "ann"), followers)
    }
}
