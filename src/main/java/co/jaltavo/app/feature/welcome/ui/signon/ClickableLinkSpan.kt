/*
 * Makes a stretch of text tappable: a tap redraws the widget, then passes it to the wrapped
 * listener, and the text is drawn without an underline.
 */
package co.jaltavo.app.feature.welcome.ui.signon

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(val listener: View.OnClickListener) : ClickableSpan() {
  override fun onClick(widget: View) {
    widget.invalidate()
    listener.onClick(widget)
  }

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    ds.isUnderlineText = false
  }
}
