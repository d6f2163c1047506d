package co.jaltavo.app.feature.friends

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.jaltavo.app.R
import co.jaltavo.app.feature.main.ui.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart
import testing.SignedInStart.idle
import testing.SignedInStart.texts

/** J55: the friends tab of the signed-in main screen lists the people the user follows, from GET user-profiles?filter=FOLLOWING; its chips switch the list. */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FriendsTabTest {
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

    @After
    fun stop() = stopKoin()

    @Test
    fun friendsTabListsFollowedUsers() {
        val started = SignedInStart.launchSignedIn("ada", "secret1")
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        main.binding.navigation.selectedItemId = R.id.setting_friends
        val root = main.window.decorView
        repeat(100) {
            if (!texts(root).containsAll(listOf("Ben Ortiz", "Chloe Ng"))) idle()
        }
        val shown = texts(root)
        assertTrue("friends tab shows $shown", shown.containsAll(listOf("Ben Ortiz", "Chloe Ng")))

        root.findViewById<View>(R.string.friends_list_suggested).performClick()
        val pager = main.findViewById<ViewPager2>(R.id.secondary_view_pager)
        val page = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView }
        repeat(100) {
            if (page()?.let { texts(it) }?.contains("Eva Lind") != true) idle()
        }
        assertEquals(FriendsListType.SUGGESTED.ordinal, pager.currentItem)
        val suggested = texts(page()!!)
        assertTrue("suggested list shows $suggested", "Eva Lind" in suggested && "Ben Ortiz" !in suggested)
    }
}
