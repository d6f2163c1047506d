package app.analytics.search

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Passes a finished tap (finger lifted) on to a click listener, also when the touched view cannot
 * take focus or clicks. Returns false so the view still handles the touch itself.
 */
class SearchTouchListener(private val listener: View.OnClickListener) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            listener.onClick(view)
        }
        return false
    }
}
