package co.jaltavo.app.feature.main.ui.titlepreview

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.auth2.SessionRepository
import co.jaltavo.app.R
import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import co.jaltavo.app.core.ui.titlepreview.TitlePreviewCommunityComments
import co.jaltavo.app.core.ui.video.FullscreenVideoActivity
import co.jaltavo.app.feature.main.ui.main.MainActivity
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart
import testing.SignedInStart.texts
import timber.log.Timber

/**
 * J36 (a reaction set and taken back), J37, J38, J40, J41: what a signed-in user does from a title's
 * preview, through its header and its community row, against the backend stand-in.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class TitleJobsTest {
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
        FirebaseApp.clearInstancesForTest()
        Timber.uprootAll()
    }

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    /** Opens the title's preview as a title link does and lays its whole list out. */
    private fun openTitle(titleId: String): Pair<NavHostFragment, RecyclerView> {
        runBlocking { GlobalContext.get().get<SessionRepository>().changePassword("ada@example.test", "secret1") }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("extraDeeplinkAction", DeeplinkAction.TitlePreview(titleId))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        val host = activity.supportFragmentManager.fragments[0] as NavHostFragment
        val list = host.childFragmentManager.fragments.filterIsInstance<TitlePreviewFragment>().single().binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return host to list
    }

    private fun tap(list: RecyclerView, id: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        list.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun posterOpensFullScreen() {
        val (_, list) = openTitle("t2")
        tap(list, R.id.title_preview_poster)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PosterImageActivity::class.java.name, started.component?.className)
    }

    @Test
    fun trailerPlaysFullScreenFromItsUrl() {
        val (_, list) = openTitle("t1")
        tap(list, R.id.fullscreen_on_button)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FullscreenVideoActivity::class.java.name, started.component?.className)
        assertTrue(started.getStringExtra("MEDIA_URL")!!.startsWith(backend.apiBaseUrl + "static/trailers/t1.m3u8"))
    }

    @Test
    fun tagsOpenTheTagsSheet() {
        val (host, list) = openTitle("t2")
        tap(list, R.id.title_preview_flow_tags)
        assertEquals(R.id.titleTagsBottomSheet, host.navController.currentDestination?.id)
        val sheet = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(texts(sheet.requireDialog().window!!.decorView).containsAll(listOf("2023", "SCI_FI", "THRILLER")))
    }

    @Test
    fun queueingATitleIsSentAndTakenBack() {
        val (_, list) = openTitle("t9")
        val ada = backend.state.userByHandle("ada")!!
        tap(list, R.id.title_preview_media_button)
        assertEquals("QUEUE", ada.action("t9"))
        tap(list, R.id.title_preview_media_button)
        assertNull(ada.action("t9"))
    }

    @Test
    fun communityRowOpensTheCommunityReviews() {
        val (host, list) = openTitle("t2")
        (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<TitlePreviewCommunityComments>().single().performClick()
        idle()
        assertEquals(R.id.communityReviewSheet, host.navController.currentDestination?.id)
    }
}
