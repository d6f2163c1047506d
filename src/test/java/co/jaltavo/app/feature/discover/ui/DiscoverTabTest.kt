/*
 * Opens MainActivity signed in as eva, switches the bottom navigation to Discover and waits until
 * queue mini buttons appear, which it takes as the sign that title cards are loaded. One test
 * compares the view model's category order with the first rendered row. The other calls a card's
 * queue listener and compares the set of titles the backend has queued for eva before and after.
 */
package co.jaltavo.app.feature.discover.ui

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import co.jaltavo.app.R
import co.jaltavo.app.core.ui.buttons.QueueMiniButton
import co.jaltavo.app.core.ui.view.TopTitlesItemView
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

/**
 * J30-J31: the Discover tab lists the top-title categories from GET titles/top, and a title card's
 * queue button queues the title (POST titles/{id}/actions).
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiscoverTabTest {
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

    private fun openDiscover(): MainActivity {
        val started = SignedInStart.launchSignedIn("eva", "secret5")
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().visible().get()
        main.binding.navigation.selectedItemId = R.id.navigation_discover
        // Idles only while no button is found, so later iterations do nothing; there is no timeout
        // error here, and a failure shows in the assertions instead.
        repeat(100) { if (queueButtons(main.window.decorView).isEmpty()) idle() }
        return main
    }

    /**
     * Type search, depth-first with each parent first; a view that matches is returned without its
     * children being searched.
     */
    private fun <T : View> find(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), type) }
        else -> emptyList()
    }

    private fun queueButtons(view: View) = find(view, QueueMiniButton::class.java)

    @Test
    fun discoverTabShowsTheTopTitleCategories() {
        val main = openDiscover()
        // Each category is a row of ranked title cards, in the stand-in's category order.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val discover = host.childFragmentManager.primaryNavigationFragment as DiscoverFragment
        // data!! fails if the top titles haven't loaded; only the first two categories are
        // compared.
        assertEquals(listOf("TOP_TEN", "TRENDING"), discover.viewModel.topTitles.value.data!!.take(2).map { it.category.id })
        val firstRow = find(main.window.decorView, TopTitlesItemView::class.java).first()
        assertEquals("TOP_TEN", firstRow.category.category.id)
        // The first row's texts must include the ranks 1 and 2.
        assertTrue(texts(firstRow).containsAll(listOf("1", "2")))
    }

    @Test
    fun queueButtonOnATitleCardQueuesTheTitle() {
        val main = openDiscover()
        val eva = backend.state.userByHandle("eva")!!
        // A title counts as queued when its last recorded action is QUEUE; the before set keeps
        // titles eva had already queued out of the count.
        val before = eva.actions.filterValues { it.lastOrNull() == "QUEUE" }.keys.toSet()
        // A button in NONE state is chosen, so queuing it is a real change for the backend.
        val button = queueButtons(main.window.decorView).first { it.queueState == QueueMiniButton.QueueState.NONE }

        // The listener is called directly with the QUEUED target state instead of a simulated
        // click.
        button.listener!!(QueueMiniButton.QueueState.QUEUED)
        // Idles until the queued count grows; the difference must then hold exactly one new title.
        repeat(100) { if (eva.actions.filterValues { it.lastOrNull() == "QUEUE" }.size == before.size) idle() }
        val queued = eva.actions.filterValues { it.lastOrNull() == "QUEUE" }.keys - before
        assertEquals(1, queued.size)
    }
}
