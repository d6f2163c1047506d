/*
 * Sets four reactions on a QueueMediaButton with a listener already attached and checks the state
 * after each. LOVE gives WATCHED, QUEUE with hasManyActions gives QUEUED, NOT_INTERESTED gives
 * REACTED and null gives NOT_QUEUED. heard must still be false at the end, so none of these
 * setReaction calls may notify the queue-state listener.
 */
package co.jaltavo.app.core.ui

import android.app.Application
import android.view.ContextThemeWrapper
import co.jaltavo.app.R
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.core.ui.buttons.QueueMediaButton.QueueState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The media button shows the queue state its reaction puts the title in, and stays quiet while set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QueueMediaButtonTest {

    @Test
    fun reactionSetsTheQueueStateWithoutCallingTheListener() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Queue)
        val button = QueueMediaButton(context)
        var heard = false
        // Attached before the first setReaction, so a callback from any of the four calls would
        // set heard.
        button.setOnQueueStateChangeListener { heard = true }

        button.setReaction(Reaction.LOVE, hasManyActions = false)
        assertEquals(QueueState.WATCHED, button.queueState)
        button.setReaction(Reaction.QUEUE, hasManyActions = true)
        assertEquals(QueueState.QUEUED, button.queueState)
        button.setReaction(Reaction.NOT_INTERESTED, hasManyActions = false)
        assertEquals(QueueState.REACTED, button.queueState)
        button.setReaction(null, hasManyActions = false)
        assertEquals(QueueState.NOT_QUEUED, button.queueState)

        assertFalse(heard)
    }
}
