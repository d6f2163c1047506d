package co.jaltavo.app.core.ui.addView

import android.app.Activity
import android.os.Looper
import android.view.View
import java.time.Duration
import app.ads.AdState
import app.auth2.SessionRepository
import app.user.api.UserApi
import co.jaltavo.app.core.model.kevelad.Placement
import com.google.android.gms.ads.AdView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.isSuccess
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import timber.log.Timber
import testing.SignedInStart

/**
 * J78: for a signed-in user in the US (seed user ada) the title-list ad slot asks the Kevel stand-in, which has no
 * ad, and the slot falls back to the AdMob banner without crashing.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class BannerAdViewTest {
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

    @Test
    fun noKevelAdFallsBackToTheBanner() {
        val koin = GlobalContext.get()
        runBlocking {
            assertTrue(koin.get<SessionRepository>().changePassword("ada@example.test", "secret1").isSuccess())
            koin.get<UserApi>().fetchProfile()
        }
        assertEquals("US", koin.get<UserApi>().getCurrentUser()?.countryCode)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val slot = BannerAdView(activity)
        activity.setContentView(slot)

        slot.loadAd(Placement.TITLE_LIST_PAGE)
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // the banner stand-in has no fill: a failed banner is not asked for again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        val banner = (0 until slot.childCount).map { slot.getChildAt(it) }.filterIsInstance<AdView>().single()
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(View.GONE, slot.binding.adImage.visibility)
        assertTrue(slot.binding.playerView.visibility == View.GONE)
    }

    @Test
    fun anAdWithNoDeepLinkOpensNothingWhenTapped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val slot = BannerAdView(activity)
        activity.setContentView(slot)
        slot.setKevelAdType(AdState.KevelAd(0L, null, null, "", Placement.TITLE_LIST_PAGE, "", "Watch", ""))
        slot.binding.ctaButton.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
