/*
 * NestedScrollView whose scrolling can be switched off at runtime. While disabled, it neither
 * intercepts nor consumes touch events, so they stay with children or go back to parents.
 * setScrollingEnabled toggles the flag, which starts out enabled.
 */
package co.jaltavo.app.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView : NestedScrollView {
  constructor(context: Context) : this(context, null, 0)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

  private var scrollingEnabled = true

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    // && short-circuits, so the superclass never sees the event while scrolling is off.
    return scrollingEnabled && super.onInterceptTouchEvent(ev)
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    return scrollingEnabled && super.onTouchEvent(ev)
  }

  fun setScrollingEnabled(enabled: Boolean ) {
    scrollingEnabled = enabled
  }
}
