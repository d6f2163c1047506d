/*
 * Builds TitleCatalogApi against a freshly started backend and a TitlesRepositoryImpl on an IO
 * coroutine scope, with an empty promotion list behind GameUseCase. Kotlin runs property
 * initializers and init blocks in textual order, so Koin is started with the two named values
 * (debug flag off, the backend's base URL) before the repository property is constructed. stopKoin
 * in stop() lets the next test instance call startKoin again. One test walks the trending pages;
 * the other checks that two calls the backend refuses come back as Result2.Failure.
 */
package co.jaltavo.app.core.data.titles

import android.app.Application
import app.images.ImagePreloader
import app.items.ItemListProvider
import app.serialization.retrofit.ContentFormat
import app.serialization.retrofit.SerializationConverterFactory
import app.usecase.GameUseCase
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import result.Result2
import result.successValue
import retrofit2.Retrofit
import stubs.backend.BackendStandIn

/**
 * Trending titles are paged by page_token: following each page's next token until it is null
 * returns every title of the catalogue exactly once. A request the server refuses comes back as a failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TitlesRepositoryTest {
    private val backend = BackendStandIn.start()
    private val json = Json { ignoreUnknownKeys = true }
    private val api = Retrofit.Builder()
        .baseUrl(backend.apiBaseUrl)
        .addConverterFactory(SerializationConverterFactory("application/json".toMediaType(), ContentFormat.JsonContentFormat(json)))
        .build()
        .create(TitleCatalogApi::class.java)
    private val scope = CoroutineScope(Dispatchers.IO)
    private val noPromotions = object : ItemListProvider {
        override fun getItems() = ArrayList<Any?>()
    }

    init {
        // startKoin throws if a Koin application is already running, which is why stop() calls
        // stopKoin before the next test.
        startKoin {
            modules(module {
                single(named("isDebugBuild")) { false }
                single(named("apiBaseUrl")) { backend.apiBaseUrl }
            })
        }
    }

    private val repository = TitlesRepositoryImpl(
        api, ContentUpdater(scope), scope, GameUseCase(noPromotions), ImagePreloader(RuntimeEnvironment.getApplication()),
    )

    @After
    fun stop() {
        stopKoin()
        backend.shutdown()
    }

    @Test
    fun pagingByNextTokenReturnsEveryTrendingTitleOnce() = runBlocking {
        val ids = mutableListOf<String>()
        var pages = 0
        var token: String? = null
        // A null token asks for the first page, and each later request sends the previous page's
        // next. With five titles and full pages of two, the loop runs three times and collects 2,
        // 2 and 1 ids.
        do {
            val page = repository.getTrending(2, token).successValue()
            assertTrue(page.items.size <= 2)
            ids += page.items.map { it.id }
            token = page.next
            pages++
        } while (token != null)

        // Equal counts, no duplicates and equal sets together show that every title came back
        // exactly once.
        assertEquals(backend.state.titles.size, ids.size)
        assertEquals(ids.size, ids.toSet().size)
        assertEquals(backend.state.titles.keys, ids.toSet())
        // Fails if the whole catalogue fits on one page, in which case no next token was ever
        // followed.
        assertTrue(pages > 1)
    }

    @Test
    fun actionsAndCancelTheServerRefusesComeBackAsFailures() = runBlocking {
        // The !! fails the test if the backend knows no user with that handle.
        backend.state.issueTokens(backend.state.userByHandle("ada")!!)
        // The title id is one the backend catalogue does not hold.
        val actions: Any = repository.titlesActions("solo_swipe", arrayListOf(BulkActionOverride(0L, "no-such-title", Reaction.LIKE)))
        assertTrue("actions gave $actions", actions is Result2.Failure)
        // ada has no import batch to cancel
        val cancel: Any = CancelLatestBatchRequest(repository)()
        assertTrue("cancel gave $cancel", cancel is Result2.Failure)
    }
}
