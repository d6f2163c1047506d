package co.jaltavo.app.swipewithfriends

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.navigation.fragment.NavHostFragment
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.ui.main.MainActivity
import co.jaltavo.app.feature.splash.SplashActivity
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn
import stubs.backend.BranchStandIn
import stubs.backend.GameRec
import stubs.device.BranchNetwork
import stubs.device.ComposeNodes
import stubs.device.PhoneContext
import stubs.device.PlayServicesToken
import stubs.device.PhoneRunner
import timber.log.Timber
import testing.SignedInStart

/**
 * J23/J61: a swipe-with-friends Branch link the phone opens starts the splash, whose Branch session (the Branch
 * stand-in) gives the link's game; MainActivity joins the game on the backend and opens SwipeWithFriendsFragment
 * for it, which loads the game's title stack.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class SwipeWithFriendsDeeplinkTest {
    companion object {
        lateinit var backend: BackendStandIn
        lateinit var branch: BranchStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = SignedInStart.startBackend()
            branch = BranchStandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.shutdown()
            branch.shutdown()
        }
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
        PlayServicesToken.cache("fcm-token-ada")
        BranchNetwork.connect(branch)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.sample.example/a/key_test_placeholder?type=swipe_with_friends&game_id=${game.id}"))
        val app = RuntimeEnvironment.getApplication()
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val intent = SignedInStart.launchSignedIn("ada", "secret1", link)!!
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
