package co.jaltavo.app.swipewithfriends

import android.Manifest
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.compose.ui.platform.AbstractComposeView
import androidx.navigation.fragment.NavHostFragment
import co.jaltavo.app.feature.friends.FriendsFragment
import co.jaltavo.app.feature.main.ui.main.MainActivity
import co.jaltavo.app.feature.swipewithfriends.R
import co.jaltavo.app.feature.swipewithfriends.SwipeFilterNavDirections
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import stubs.backend.GameRec
import stubs.device.ComposeNodes
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import stubs.device.PlayServicesToken
import testing.SignedInStart

/**
 * J61-J63: ada joins an open game by its room code, swipes its cards (a title the host liked too is a
 * match, pushed to her phone) and sees the matches in the results; a wrong code or an ended game is
 * refused under the code field; a round with no match shows no matches.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SwipeGameTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = SignedInStart.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.shutdown()
    }

    private var activity: ActivityController<MainActivity>? = null

    /**
     * Ends the game's compositions, lets their last frames run and destroys the activity, so that nothing of
     * this test's screens runs in the next one (Compose's main dispatcher outlives the test).
     */
    @After
    fun stop() {
        activity?.let { controller ->
            ComposeNodes.roots(controller.get().window.decorView).forEach { (it.view.parent as AbstractComposeView).disposeComposition() }
            ComposeNodes.idle(100)
            controller.pause().stop().destroy()
            ComposeNodes.idle(100)
        }
        stopKoin()
    }

    /**
     * The game's screens animate without end: time passes frame by frame (ComposeNodes.idle), not until the looper is
     * quiet; the backend's pushes to ada's phone arrive meanwhile, as Play services delivers them.
     */
    private fun settle(until: () -> Boolean) = repeat(150) {
        if (!until()) {
            generateSequence { backend.state.pushes.poll() }.filter { it.first == "fcm-token-ada" }.forEach { PlayServicesToken.deliver(it.second) }
            ComposeNodes.idle(100); Thread.sleep(40)
        }
    }

    /** Signs ada in on her phone and opens the main screen. */
    private fun start(): MainActivity {
        val signedIn = SignedInStart.launchSignedIn("ada", "secret1")
        PlayServicesToken.cache("fcm-token-ada")
        PlayServicesToken.announce("fcm-token-ada")
        return Robolectric.buildActivity(MainActivity::class.java, signedIn).also { activity = it }.setup().get()
    }

    /** Signs ada in, opens the room-code sheet and joins with [code]; returns the main activity. */
    private fun joinWithCode(code: String): MainActivity {
        val main = start()
        val host = main.supportFragmentManager.fragments[0] as NavHostFragment
        host.navController.navigate(SwipeFilterNavDirections.openRoomCode(null))
        settle { host.childFragmentManager.fragments.any { it is co.jaltavo.app.swipewithfriends.roomcode.RoomCodeBottomSheetDialog } }
        val sheet = host.childFragmentManager.fragments.first { it is co.jaltavo.app.swipewithfriends.roomcode.RoomCodeBottomSheetDialog }.requireView()
        sheet.findViewById<EditText>(R.id.code_input).setText(code)
        sheet.findViewById<View>(R.id.submit_button).performClick()
        return main
    }

    private fun screen(main: MainActivity) = main.window.decorView

    /** The shown view with [text], or the nearest view above it that takes clicks. */
    private fun shown(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }

    private fun swipe(main: MainActivity, title: String, left: Boolean) {
        settle { ComposeNodes.find(screen(main), title) != null }
        ComposeNodes.swipe(screen(main), ComposeNodes.find(screen(main), title) ?: error("no $title in ${ComposeNodes.texts(screen(main))} on ${(main.supportFragmentManager.fragments[0] as NavHostFragment).childFragmentManager.fragments.map { (it as? SwipeWithFriendsFragment)?.viewModel?.state?.value }}"), left)
        settle { ComposeNodes.find(screen(main), title) == null }
    }

    @Test
    fun joinByRoomCodeSwipeAMatchAndSeeItInTheResults() {
        val game = backend.state.games.values.first { it.roomCode == "BEN4TW" }
        val main = joinWithCode("ben4tw")
        settle { ComposeNodes.find(screen(main), "The Lantern Keeper") != null }
        val ada = backend.state.userByHandle("ada")!!
        assertEquals(ada.id, game.collaboratorId)
        assertTrue("game shows ${ComposeNodes.texts(screen(main))}", ComposeNodes.texts(screen(main)).any { "Ben Ortiz" in it })

        swipe(main, "The Lantern Keeper", left = true)
        swipe(main, "Orbit of Ashes", left = false)
        settle { game.matches.isNotEmpty() && ComposeNodes.find(screen(main), "Finish game") != null }
        assertEquals(setOf("t2"), game.swipes[ada.id])
        assertEquals(listOf("t2"), game.matches)

        ComposeNodes.tap(ComposeNodes.find(screen(main), "Finish game")!!)
        settle { ComposeNodes.find(screen(main), "1 match") != null }
        assertTrue("results show ${ComposeNodes.texts(screen(main))}", ComposeNodes.texts(screen(main)).containsAll(listOf("1 match", "Titles you both want to watch")))
    }

    @Test
    fun aRoundWithNoMatchShowsNone() {
        val chloe = backend.state.userByHandle("chloe")!!
        val game = GameRec(backend.state.games.size + 1, "CHL0E2", chloe.id).also { backend.state.games[it.id] = it }
        val main = joinWithCode(game.roomCode)
        swipe(main, "The Lantern Keeper", left = false)
        ComposeNodes.tap(ComposeNodes.find(screen(main), "Finish game")!!)
        settle { ComposeNodes.find(screen(main), "0 matches") != null }
        assertTrue(game.matches.isEmpty())
        assertTrue("results show ${ComposeNodes.texts(screen(main))}", "0 matches" in ComposeNodes.texts(screen(main)))
    }

    @Test
    fun aWrongCodeOrAnEndedGameIsRefused() {
        val ended = GameRec(backend.state.games.size + 1, "DONE42", backend.state.userByHandle("dev")!!.id)
            .also { it.finished = true; backend.state.games[it.id] = it }
        val main = joinWithCode("NOPE99")
        val host = main.supportFragmentManager.fragments[0] as NavHostFragment
        val sheet = { host.childFragmentManager.fragments.last().requireView() }
        for (code in listOf("NOPE99", ended.roomCode)) {
            sheet().findViewById<TextInputLayout>(R.id.input_layout).error = null
            sheet().findViewById<EditText>(R.id.code_input).setText(code)
            sheet().findViewById<View>(R.id.submit_button).performClick()
            settle { sheet().findViewById<TextInputLayout>(R.id.input_layout).error != null }
            assertTrue("$code refused", sheet().findViewById<TextInputLayout>(R.id.input_layout).error?.isNotEmpty() == true)
            assertEquals(R.id.roomCodeBottomSheetDialog, host.navController.currentDestination!!.id)
        }
        assertEquals(null, ended.collaboratorId)
    }

    @Test
    fun theOwnRoomCodeIsCopiedWithoutItsSpaces() {
        val main = start()
        val host = main.supportFragmentManager.fragments[0] as NavHostFragment
        host.navController.navigate(SwipeFilterNavDirections.openRoomCode(null))
        val code = { host.childFragmentManager.fragments.last().view?.findViewById<TextView>(R.id.my_room_code_value) }
        settle { code()?.isShown == true }
        assertTrue(code()!!.performLongClick())
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        assertEquals(code()!!.text.toString().replace(" ", ""), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** Ada opens the friends tab and taps the swipe-together card's button; returns the host sheet. */
    private fun openHostSheet(main: MainActivity): SwipeWithFriendsBottomSheetDialog {
        main.binding.navigation.selectedItemId = co.jaltavo.app.R.id.setting_friends
        val fragments = { (main.supportFragmentManager.fragments[0] as NavHostFragment).childFragmentManager.fragments }
        settle { fragments().filterIsInstance<FriendsFragment>().firstOrNull()?.isResumed == true }
        // The games carousel opens at a random card: swipe back to the first, the swipe-together game.
        fragments().filterIsInstance<FriendsFragment>().first().binding.viewPager.setCurrentItem(0, false)
        settle { shown(screen(main), "Play") != null }
        (shown(screen(main), "Play") ?: error("no Play in ${SignedInStart.texts(screen(main))}")).performClick()
        settle { fragments().filterIsInstance<SwipeWithFriendsBottomSheetDialog>().firstOrNull()?.view?.findViewById<View>(R.id.my_room_code_value)?.isShown == true }
        return fragments().filterIsInstance<SwipeWithFriendsBottomSheetDialog>().first()
    }

    @Test
    fun hostAGameAndAFriendJoinsByItsCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = start()
        val sheet = openHostSheet(main)
        val ada = backend.state.userByHandle("ada")!!
        val game = backend.state.games.values.last { it.ownerId == ada.id && !it.finished }
        assertEquals(game.roomCode.toList().joinToString(" "), sheet.requireView().findViewById<TextView>(R.id.my_room_code_value).text.toString())

        // Ben joins with the code from his phone; ada's phone hears of it and opens the game as its host.
        val ben = backend.state.userByHandle("ben")!!
        // Ben's sign-in on his phone; the stand-in takes requests without a token (ada's app) as its last signed-in user's.
        val benToken = backend.state.issueTokens(ben).first.also { backend.state.lastSignedIn = ada.id }
        val join = Request.Builder().url(backend.apiBaseUrl + "swipe-with-friends/${game.roomCode}/join-game")
            .header("Authorization", "Bearer $benToken")
            .post("""{"deviceId":"fcm-token-ben"}""".toRequestBody("application/json".toMediaType())).build()
        assertEquals(200, OkHttpClient().newCall(join).execute().use { it.code })
        settle { ComposeNodes.texts(screen(main)).any { "Ada Park" in it && "Ben Ortiz" in it } }
        assertEquals(ben.id, game.collaboratorId)
        assertTrue("game shows ${ComposeNodes.texts(screen(main))}", ComposeNodes.texts(screen(main)).any { "Ada Park" in it && "Ben Ortiz" in it })
    }

    /** The host sheet's solo game, started. */
    private fun startSoloGame(): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = start()
        openHostSheet(main).requireView().findViewById<View>(R.id.solo_button).performClick()
        settle { screen(main).findViewById<View>(co.jaltavo.app.R.id.toolbar_action_button)?.isShown == true }
        screen(main).findViewById<View>(co.jaltavo.app.R.id.toolbar_action_button).performClick()
        return main
    }

    @Test
    fun soloSwipeAndQueueTheLikedTitles() {
        val main = startSoloGame()

        swipe(main, "The Lantern Keeper", left = false)
        swipe(main, "Orbit of Ashes", left = true)
        ComposeNodes.tap(ComposeNodes.find(screen(main), "Finish game") ?: error("no Finish game in ${ComposeNodes.texts(screen(main))}"))
        settle { ComposeNodes.find(screen(main), "1 title you liked") != null }
        assertTrue("results show ${ComposeNodes.texts(screen(main))}", "1 title you liked" in ComposeNodes.texts(screen(main)))

        ComposeNodes.tap(ComposeNodes.find(screen(main), "Continue") ?: error("no Continue in ${ComposeNodes.texts(screen(main))}"))
        settle { ComposeNodes.find(screen(main), "Add your likes to your queue") != null }
        val ada = backend.state.userByHandle("ada")!!
        // Continuing sent the liked title's reaction; the add-to-queue screen lists the swiped titles.
        assertEquals("LIKE", ada.action("t1"))
        assertEquals(null, ada.action("t2"))
        assertTrue(ComposeNodes.texts(screen(main)).containsAll(listOf("The Lantern Keeper / 2021", "Queue")))
    }

    /** J64 with no title passed: Continue ends the solo game and goes back to the feed tab. */
    @Test
    fun soloSwipeWithNoPassEndsAtTheFeedTab() {
        val main = startSoloGame()
        val ada = backend.state.userByHandle("ada")!!
        swipe(main, backend.state.titles.values.first { ada.action(it.id) == null }.title, left = false)
        ComposeNodes.tap(ComposeNodes.find(screen(main), "Finish game")!!)
        settle { ComposeNodes.find(screen(main), "Continue") != null }
        ComposeNodes.tap(ComposeNodes.find(screen(main), "Continue")!!)
        val host = main.supportFragmentManager.fragments[0] as NavHostFragment
        settle { host.navController.currentDestination?.id == co.jaltavo.app.R.id.navigationMain }
        assertEquals(co.jaltavo.app.R.id.navigationMain, host.navController.currentDestination!!.id)
    }
}
