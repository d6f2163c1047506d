/*
 * Part of the phone stand-in: what a ComposeView shows is read from its semantics nodes (texts,
 * content descriptions, click actions), as a screen reader reads it, and a finger taps a node by its
 * click action or drags across it with touch events.
 */
package stubs.device

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

object ComposeNodes {
    /** The Compose roots under [root] that are shown. */
    fun roots(root: View): List<ViewRootForTest> = when {
        !root.isShown -> emptyList()
        root is ViewRootForTest -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { roots(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** The nodes that show something or take a tap, in drawing order; merged, as a screen reader groups them. */
    fun nodes(root: View): List<SemanticsNode> = roots(root).flatMap { r ->
        r.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { (label(it) != null || clickable(it)) && it.size.width > 0 && it.size.height > 0 }
    }

    /** A node's texts, or else its content description. */
    fun label(node: SemanticsNode): String? {
        val config = node.config
        val texts = config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)
        return texts.filter { it.isNotBlank() }.joinToString(" / ").ifEmpty { null }
            ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" / ")
    }

    fun clickable(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null

    fun texts(root: View): List<String> = nodes(root).mapNotNull(::label)

    /** The screen's lines for the nodes, as the phone prints views. */
    fun lines(root: View): List<String> = nodes(root).map { node ->
        val enabled = node.config.getOrNull(SemanticsProperties.Disabled) == null
        "  Compose ${label(node)?.let { "\"$it\" " } ?: ""}${if (clickable(node)) "[tap]" else ""}${if (enabled) "" else " (disabled)"}".trimEnd()
    }

    /** The node showing [key] (whole, else in part), preferring one that takes a tap. */
    fun find(root: View, key: String): SemanticsNode? {
        val all = nodes(root)
        return all.firstOrNull { label(it) == key && clickable(it) } ?: all.firstOrNull { label(it) == key }
            ?: all.firstOrNull { label(it)?.contains(key, ignoreCase = true) == true && clickable(it) }
            ?: all.firstOrNull { label(it)?.contains(key, ignoreCase = true) == true }
    }

    /** Taps [node]: its own click action, else the nearest enclosing node's. */
    fun tap(node: SemanticsNode): Boolean {
        val target = generateSequence(node) { it.parent }.firstOrNull(::clickable) ?: return false
        return target.config[SemanticsActions.OnClick].action?.invoke() ?: false
    }

    /**
     * Lets [millis] of the phone's time pass on the main looper, one task at a time. An endless animation
     * asks for the next frame from each frame, and Robolectric's vsync moves the clock on as it does, so
     * idleFor would run frames forever; here time ends at [millis].
     */
    fun idle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + millis
        while (SystemClock.uptimeMillis() <= end) {
            if (!looper.isIdle) {
                looper.runOneTask()
                layOut()
                continue
            }
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next == 0L || next > end) break
            ShadowSystemClock.advanceBy(Duration.ofMillis(next - SystemClock.uptimeMillis()))
        }
        if (end > SystemClock.uptimeMillis()) ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()))
        layOut()
    }

    /**
     * Measures and places what changed in each window's Compose content. A phone's draw pass does this
     * every frame; Robolectric draws no frames, so new content would stay unplaced (as Compose's own
     * test rule does, through the same call).
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun layOut() {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        views.filterIsInstance<View>().flatMap(::roots).forEach { it.measureAndLayoutForTest() }
    }

    /**
     * Drags a finger across [node] to the [left] or right, over most of the screen's width, in small steps,
     * running the main looper between them as the touch events of a phone arrive one frame apart.
     */
    fun swipe(root: View, node: SemanticsNode, left: Boolean) {
        val view = roots(root).first { r -> r.semanticsOwner.getAllSemanticsNodes(true).any { it.id == node.id } }.view
        val bounds = node.boundsInRoot
        drag(view, bounds.center.x, bounds.center.y, view.width * 0.8f * if (left) -1 else 1)
    }

    /**
     * A finger put down on [view] at ([x], [y]) and moved by [distance] along x in 12 steps, one frame (16 ms)
     * apart (the main looper runs between them), then lifted; the events' times are a frame apart too, as a
     * fling's velocity is read from them.
     */
    fun drag(view: View, x: Float, y: Float, distance: Float) {
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, at: Float, time: Long) {
            val event = MotionEvent.obtain(down, time, action, at, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            idle(16)
        }
        send(MotionEvent.ACTION_DOWN, x, down)
        val steps = 12
        for (i in 1..steps) send(MotionEvent.ACTION_MOVE, x + distance * i / steps, down + 16L * i)
        send(MotionEvent.ACTION_UP, x + distance, down + 16L * (steps + 1))
    }
}
