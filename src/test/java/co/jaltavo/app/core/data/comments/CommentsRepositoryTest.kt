/*
 * Checks post reactions end to end against BackendFixture. ann posts a LOVE reaction with text on
 * the first title, and mia reacts to that post through CommentsRepositoryImpl. Each check fetches
 * the title's comments again, so the asserted values are what the backend stored, not local
 * copies.
 */
package co.jaltavo.app.core.data.comments

import android.app.Application
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.data.feed.FeedApi
import co.jaltavo.app.core.model.comments.FeedFilter
import comments.CommentsForTitleQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.successValue
import testing.BackendFixture

/**
 * J27: a reaction to a post is sent through the repository's updater, and the title's comments
 * then show it as the viewer's reaction and in the post's counts; changing it keeps the total.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentsRepositoryTest {
    private val fixture = BackendFixture()
    private val backend = fixture.backend

    @After
    fun stop() = fixture.stop()

    @Test
    fun reactionChangesThePostsCounts() {
        val state = backend.state
        val me = backend.signUpUser("mia", "mia@example.test", "pw-mia")
        val ann = backend.signUpUser("ann", "ann@example.test", "pw-ann")
        val title = state.titles.values.first()
        val postId = state.react(ann, title, "LOVE", "Loved every minute", false, null).id
        val api = fixture.apiFor(me).create(FeedApi::class.java)
        val scope = CoroutineScope(SupervisorJob())
        // All five updaters share one scope, so settle can wait on every job they launch.
        val repository = CommentsRepositoryImpl(api, ContentUpdater(scope), ContentUpdater(scope), ContentUpdater(scope), ContentUpdater(scope), ContentUpdater(scope))
        val query = CommentsForTitleQuery(title.id, null, false, true, arrayOf(FeedFilter.ALL), 10, null, null)
        // Fetches the post again on every call; single fails the test if the post is missing or
        // appears twice.
        fun post() = runBlocking { repository.getCommentsForTitle(query) }.successValue().items.single { it.id == postId }
        // Joins every child of the scope's SupervisorJob, so the reaction has reached the backend
        // before the next read.
        fun settle() = runBlocking { scope.coroutineContext[Job]!!.children.forEach { it.join() } }

        repository.reactToComment(post(), "fire")
        settle()
        assertEquals("fire", post().myReactionId)
        // One reaction in total: mia's, since ann's own LOVE is the post itself and not a reaction
        // to it.
        assertEquals(1, post().reactionStats!!.count)

        repository.reactToComment(post(), "heart")
        settle()
        // Switching from fire to heart replaces mia's reaction: only heart remains, with count 1,
        // and the total stays 1.
        assertEquals(listOf("heart" to 1), post().reactionStats!!.reactions.map { it.reactionId to it.count })
        assertEquals(1, post().reactionStats!!.count)
    }
}
