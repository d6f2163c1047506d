/*
 * Attaches the view to a FrameLayout 200 pixels wide so long text wraps, sets text much longer
 * than the collapsed line limit, and clicks twice. After each click it lets the main looper run
 * past the animation before checking state. Expanded means unlimited maxLines and WRAP_CONTENT
 * height; collapsed means the default line limit is restored, no collapse is in progress and the
 * full text is still set.
 */
package co.jaltavo.app.core.ui

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.FrameLayout
import co.jaltavo.app.R
import co.jaltavo.app.core.ui.expandabletextview.ExpandableTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A click expands the text to all its lines; the next one collapses it back once the animation ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpandableTextViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Queue)
    /**
     * addView gives the view its LayoutParams; without a parent, layoutParams would stay null.
     */
    private val view = ExpandableTextView(context).also {
        FrameLayout(context).addView(it, ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Advances Robolectric's main-looper clock by twice the animation duration and runs every task
     * due in that time, so the animation has ended before the asserts.
     */
    private fun finishAnimation() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ExpandableTextView.ANIMATION_DURATION * 2))

    @Test
    fun clickExpandsThenCollapses() {
        view.text = "A synopsis long enough to need more lines than the collapsed text shows. ".repeat(10)
        assertFalse(view.isExpanded)
        assertEquals(ExpandableTextView.DEFAULT_COLLAPSED_MAX_LINES, view.maxLines)

        view.performClick()
        finishAnimation()
        assertTrue(view.isExpanded)
        assertEquals(Int.MAX_VALUE, view.maxLines)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.layoutParams.height)

        view.performClick()
        finishAnimation()
        assertFalse(view.isExpanded)
        assertFalse(view.isCollapsing)
        assertEquals(ExpandableTextView.DEFAULT_COLLAPSED_MAX_LINES, view.maxLines)
        assertEquals(view.fullText.toString(), view.text.toString())
    }
}
