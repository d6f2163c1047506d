/*
 * Signs ada in, starts MainActivity with a DeeplinkAction in the extraDeeplinkAction extra, lets
 * the main looper and background work run, then reads the NavHostFragment's back stack. The
 * comment-link test picks a seeded post by its text. It expects the comments list destination with
 * that post's id as the feedId argument.
 */
package co.jaltavo.app.feature.main.ui.main

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.auth2.SessionRepository
import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import co.jaltavo.app.feature.main.R
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.isSuccess
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import timber.log.Timber
import testing.SignedInStart

/**
 * J23: a DeeplinkAction handed to MainActivity opens its content: a comment link fetches the title
 * from the backend and opens the comment thread.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class MainActivityDeeplinkTest {
    companion object {
        lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = SignedInStart.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }

    @After
    fun stop() {
        stopKoin()
        // Firebase's apps and Timber's trees are static and outlive this test; App set them up.
        FirebaseApp.clearInstancesForTest()
        Timber.uprootAll()
    }

    private fun open(action: DeeplinkAction): NavHostFragment {
        // Sign-in is done and checked before the activity is built with the link.
        assertTrue(runBlocking { GlobalContext.get().get<SessionRepository>().changePassword("ada@example.test", "secret1") }.isSuccess())
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("extraDeeplinkAction", action)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Forty rounds of idling and a 50 ms sleep, about two seconds, give the title fetch time
        // to return before the back stack is read.
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // The manager's first fragment is cast to NavHostFragment, which throws if another
        // fragment comes first.
        return activity.supportFragmentManager.fragments[0] as NavHostFragment
    }

    @Test
    fun commentLinkOpensTheCommentThread() {
        val post = backend.state.posts.values.first { it.comment == "Best space movie in years." }
        // The link names title t2 and the post's id; currentBackStackEntry!! fails if nothing was
        // navigated to.
        val shown = open(DeeplinkAction.CommentList("t2", post.id, "ben")).navController.currentBackStackEntry!!
        assertEquals(R.id.commentsListFragment, shown.destination.id)
        // The post id must reach the comment list as its feedId argument.
        assertEquals(post.id, shown.arguments?.getLong("feedId"))
    }
}
