/*
 * Builds a Following feed of 12 posts: ann, whom mia follows, reacts to the first 11 titles and
 * mia reacts to the twelfth. bob, whom mia does not follow, also reacts to the first title. The
 * test reads FOLLOWING pages until the label comes back null, then checks the page sizes, that
 * exactly the expected posts arrived, and that none of them is bob's.
 */
package co.jaltavo.app.core.data.feed

import android.app.Application
import app.images.ImagePreloader
import app.usecase.GameUseCase
import co.jaltavo.app.core.model.comments.ForYouPage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import result.successValue
import testing.BackendFixture

/**
 * J26: the Following page of the home feed asks for the FOLLOWING and OWN posts and pages by
 * meta.next until the backend gives none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedRepositoryTest {
    private val fixture = BackendFixture()
    private val backend = fixture.backend

    @After
    fun stop() = fixture.stop()

    @Test
    fun followingFeedFollowsNextUntilTheLastPage() {
        val state = backend.state
        val me = backend.signUpUser("mia", "mia@example.test", "pw-mia")
        me.joinedDiscord = true // no Discord invitation among the posts
        val ann = backend.signUpUser("ann", "ann@example.test", "pw-ann")
        val bob = backend.signUpUser("bob", "bob@example.test", "pw-bob")
        state.follow(me, ann)
        val titles = state.titles.values.toList()
        // Eleven posts from the followed user, one for each of the first eleven titles.
        val expected = titles.take(11).map { state.react(ann, it, "LIKE", null, false, null).id }.toMutableSet()
        expected += state.react(me, titles[11], "LOVE", null, false, null).id
        // Same title as one of ann's posts, but bob is not followed, so his post must not show up.
        state.react(bob, titles[0], "MEH", null, false, null)
        val api = fixture.apiFor(me).create(FeedApi::class.java)
        val repository = FeedRepositoryImpl(api, GameUseCase { ArrayList<Any>() }, ImagePreloader(RuntimeEnvironment.getApplication()))

        val pages = mutableListOf<List<Long>>()
        var cursor: String? = null
        // page.label is the next cursor; a null label ends the loop after the last page.
        do {
            val page = runBlocking { repository.getForYouFeed(ForYouPage.FOLLOWING, cursor) }.successValue()
            pages += page.items.map { it.id }
            cursor = page.label
        } while (cursor != null)

        // Twelve posts arrive as 10 then 2, so the backend pages by ten and the second page is the
        // last.
        assertEquals(listOf(10, 2), pages.map { it.size })
        assertEquals(expected, pages.flatten().toSet())
        assertTrue(pages.flatten().none { id -> state.posts[id]!!.userId == bob.id })
    }
}
