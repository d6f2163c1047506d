package co.jaltavo.app.feature.welcome.ui.profile

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import co.jaltavo.app.R
import co.jaltavo.app.core.domain.signin.SignInWithEmailUseCase
import co.jaltavo.app.core.ui.buttons.QueueMiniButton
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart
import testing.WelcomePhone

/**
 * J20: the sign-up's offer to import a list leads, after the import, to the streaming-providers step,
 * which opens the popular titles; a title put in the queue there reaches the backend.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class TopTitlesTest {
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

    private fun buttons(view: View): List<QueueMiniButton> = when (view) {
        is QueueMiniButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPopularTitleIsQueuedAfterAnImportFromTheSignUpOffer() {
        val phone = WelcomePhone()
        runBlocking { GlobalContext.get().get<SignInWithEmailUseCase>().signIn("eva", "secret5") }
        val eva = backend.state.userByHandle("eva")!!
        val imported = backend.state.titles.values.first { it.title == "Neon Harvest" }.id
        // the contacts step's way on: the offer to import a list, then an import pasted during onboarding
        ((phone.activity as FragmentActivity).supportFragmentManager.fragments[0] as NavHostFragment).navController.navigate(R.id.open_profile_completed)
        phone.tap("Copy and paste a list")
        phone.type("titles_input", "Neon Harvest")
        phone.waitFor { phone.find("secondary_button")?.takeIf { it.isEnabled } }
        phone.tap("secondary_button")
        phone.shows("Neon Harvest")
        phone.tap("confirm_button")
        phone.waitFor { eva.action(imported) }
        phone.tap("continue_button")
        // the streaming providers step, saved as it is, opens the popular titles, none of them rated yet
        eva.actions.clear()
        phone.tap("action_button")
        val button = phone.waitFor { buttons(phone.activity.window.decorView).firstOrNull { it.isShown } }
        // the button's menu entry "Queue"
        button.listener!!(QueueMiniButton.QueueState.QUEUED)
        assertEquals(listOf("QUEUE"), phone.waitFor { eva.actions.values.flatten().takeIf { it.isNotEmpty() } })
    }
}
