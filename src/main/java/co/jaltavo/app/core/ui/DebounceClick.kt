package co.jaltavo.app.core.ui

import android.os.SystemClock
import android.view.View

/** Clicks that come sooner than this after the last one passed on are dropped. */
private const val DEBOUNCE_INTERVAL_MS = 500L

/**
 * Sets a click listener that passes a click on to [onClick] only when the last one it passed on
 * was at least DEBOUNCE_INTERVAL_MS earlier, so a double tap acts once. A later call replaces it.
 */
fun View.debounceOnClick(onClick: (View) -> Unit) {
    var lastClickAt = -DEBOUNCE_INTERVAL_MS
    setOnClickListener { clicked ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt >= DEBOUNCE_INTERVAL_MS) {
            lastClickAt = now
            onClick(clicked)
        }
    }
}
