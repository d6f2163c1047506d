/*
 * Builds one ReactionsView under the Theme_Queue theme and drives it through setReaction, checking
 * which of three toggle views are selected and how the queue TextView's enabled state, selection
 * and text follow. Each test calls setReaction more than once in a row, so later assertions also
 * check that the earlier reaction is cleared.
 */
package co.jaltavo.app.core.ui

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import co.jaltavo.app.R
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.view.ReactionsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A reaction selects exactly one toggle and locks the queue button; QUEUE selects that button instead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReactionsViewTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts from a newly built view
     * with no reaction set by another test.
     */
    private val view = ReactionsView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Queue))
    /**
     * The toggles are looked up once by id and read in the order like, dislike, love, using the
     * ids exactly as they are bound here.
     */
    private val like = view.findViewById<View>(R.id.like_button)
    private val dislike = view.findViewById<View>(R.id.comment_button)
    private val love = view.findViewById<View>(R.id.share_button)
    private val queue = view.findViewById<TextView>(R.id.reactions_count)

    @Test
    fun reactionSelectsOneToggleAndDisablesQueueing() {
        view.setReaction(Reaction.LIKE)
        assertEquals(listOf(true, false, false), listOf(like, dislike, love).map { it.isSelected })
        // A reaction disables the queue button and shows the go-to-list label instead of a queue
        // label.
        assertFalse(queue.isEnabled)
        assertEquals("Go to my list", queue.text.toString())

        // Switching from LIKE to LOVE must drop the earlier selection and leave only the third
        // toggle selected.
        view.setReaction(Reaction.LOVE)
        assertEquals(listOf(false, false, true), listOf(like, dislike, love).map { it.isSelected })
    }

    @Test
    fun queuedClearsTogglesAndSelectsTheQueueButton() {
        view.setReaction(Reaction.DISLIKE)
        // QUEUE after DISLIKE checks that queuing replaces a reaction rather than adding to it.
        view.setReaction(Reaction.QUEUE)
        assertEquals(listOf(false, false, false), listOf(like, dislike, love).map { it.isSelected })
        assertTrue(queue.isEnabled && queue.isSelected)
        assertEquals("Queued", queue.text.toString())

        // null returns the queue button to its enabled, unselected state with the plain Queue
        // label.
        view.setReaction(null)
        assertTrue(queue.isEnabled)
        assertFalse(queue.isSelected)
        assertEquals("Queue", queue.text.toString())
    }
}
