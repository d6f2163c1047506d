package co.jaltavo.app.feature.welcome.ui.profile

import android.view.View
import android.view.ViewGroup
import app.navigation.Direction
import app.navigation.EventSink
import co.jaltavo.app.core.domain.signin.SignInWithEmailUseCase
import co.jaltavo.app.core.ui.buttons.QueueMiniButton
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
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

/** J20: the streaming-providers step opens the popular titles; a title put in the queue there reaches the backend. */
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
    fun aPopularTitleIsQueued() {
        val phone = WelcomePhone()
        runBlocking { GlobalContext.get().get<SignInWithEmailUseCase>().signIn("eva", "secret5") }
        (phone.activity as EventSink).send(Direction.StreamingProvidersDirection(""))
        val button = phone.waitFor { buttons(phone.activity.window.decorView).firstOrNull { it.isShown } }
        button.performClick()
        phone.waitFor { backend.state.userByHandle("eva")!!.actions.takeIf { it.isNotEmpty() } }
        assertTrue(backend.state.userByHandle("eva")!!.actions.values.flatten().isNotEmpty())
    }
}
