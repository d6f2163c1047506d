package co.jaltavo.app.swipewithfriends

import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.navigation.fragment.NavHostFragment
import app.auth2.SessionRepository
import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.ui.main.MainActivity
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
import org.robolectric.annotation.Config
import result.isSuccess
import stubs.backend.BackendStandIn
import stubs.backend.GameRec
import stubs.device.ComposeNodes
import stubs.device.PhoneContext
import stubs.device.PlayServicesToken
import stubs.device.PhoneRunner
import timber.log.Timber
import testing.SignedInStart

/**
 * J23/J61: a swipe-with-friends link handed to MainActivity joins the game on the backend and opens
 * SwipeWithFriendsFragment for it, which loads the game's title stack.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class SwipeWithFriendsDeeplinkTest {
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

    private var shown: View? = null

    @After
    fun stop() {
        // The game's compositions end, and their last frames run, before Robolectric drops the looper's messages.
        shown?.let { screen ->
            ComposeNodes.roots(screen).forEach { (it.view.parent as AbstractComposeView).disposeComposition() }
            ComposeNodes.idle(100)
        }
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        Timber.uprootAll()
    }

    @Test
    fun swipeWithFriendsLinkJoinsTheGameAndOpensIt() {
        val users = backend.state.users.values
        val game = GameRec(backend.state.games.size + 1, "ROOM7", users.first { it.handle == "ben" }.id)
        backend.state.games[game.id] = game
        assertTrue(runBlocking { GlobalContext.get().get<SessionRepository>().changePassword("ada@example.test", "secret1") }.isSuccess())
        PlayServicesToken.cache("fcm-token-ada")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("extraDeeplinkAction", DeeplinkAction.SwipeWithFriends(game.id))
        // The backend answers the join once the activity is up: Robolectric runs the looper until it is quiet after
        // each start step, and the game, once it shows, animates without end.
        val activity = synchronized(backend.state) { Robolectric.buildActivity(MainActivity::class.java, intent).setup().get() }
        shown = activity.window.decorView
        val host = activity.supportFragmentManager.fragments[0] as NavHostFragment
        // The game animates without end: time passes frame by frame rather than until the looper is quiet.
        val started = { (host.childFragmentManager.primaryNavigationFragment as? SwipeWithFriendsFragment)?.viewModel?.state?.value is SwipeWithFriendsState.InitiateGame }
        repeat(100) { if (!started()) { ComposeNodes.idle(50); Thread.sleep(50) } }

        assertEquals(users.first { it.handle == "ada" }.id, game.collaboratorId)
        assertEquals(R.id.swipeWithFriendsFragment, host.navController.currentDestination!!.id)
        val fragment = host.childFragmentManager.primaryNavigationFragment as SwipeWithFriendsFragment
        assertEquals(game.id, fragment.navArgs.game!!.gameId)
        assertTrue(fragment.isResumed)
        // The game's title stack came from the backend.
        assertTrue(fragment.viewModel.state.value is SwipeWithFriendsState.InitiateGame)
    }
}
