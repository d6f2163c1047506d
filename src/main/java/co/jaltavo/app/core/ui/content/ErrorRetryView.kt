/*
 * Shows an error message and a retry button, centred in a vertical layout. setError takes the
 * message from the error type's string resource. For an expired session it also shows a dialog
 * whose callback restarts the app, and it does so on each such call. The retry button runs
 * whatever listener the caller sets.
 */
package co.jaltavo.app.core.ui.content

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.ui.extensions.restartApp
import app.ui.binding2.ErrorRetryBinding
import dialogs.showSessionExpiredDialog

class ErrorRetryView : LinearLayout {

  private val binding = ErrorRetryBinding.inflate(LayoutInflater.from(context), this)

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    orientation = VERTICAL
    gravity = Gravity.CENTER

    // Fills in the unknown-error message so the text is set before any caller chooses an error.
    setError(ErrorType.UNKNOWN)
  }

  fun setError(errorType: ErrorType) {
    binding.messageText.text = context.getString(errorType.messageRes)

    if (errorType == ErrorType.SESSION_EXPIRED) {
      val context = getContext()
      context.showSessionExpiredDialog { context.restartApp() }
    }
  }

  fun setIsFullScreen(isFullScreen: Boolean) {
    val height = when (isFullScreen) {
      true -> ViewGroup.LayoutParams.MATCH_PARENT
      false -> ViewGroup.LayoutParams.WRAP_CONTENT
    }

    // Replaces the layout params with plain ViewGroup params that are always full width; only the
    // height follows the flag.
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
  }

  fun setRetryClickListener(clickListener: View.OnClickListener?) {
    binding.retryButton.setOnClickListener(clickListener)
  }
}
