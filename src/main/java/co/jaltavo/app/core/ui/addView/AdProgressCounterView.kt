/*
 * Drains a horizontal progress bar from 100 to 0 over the given time, updating every 50 ms, then
 * hides the bar and calls onFinished. Starting again cancels the timer that is running, and
 * detaching cancels it without calling onFinished.
 */
package co.jaltavo.app.core.ui.addView

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

class AdProgressCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    private var countDownTimer: CountDownTimer? = null

    var onFinished: (() -> Unit)? = null

    companion object {
    }

    @JvmOverloads
    fun startCountdown(durationMillis: Long = 4000L) {
        this.visibility = View.VISIBLE
        max = 100
        progress = 100

        // Cancel any existing countdown before starting a new one
        countDownTimer?.cancel()

        countDownTimer = object : CountDownTimer(durationMillis, 50) {
            override fun onTick(millisUntilFinished: Long) {
                // Progress is the share of time left: with 4000 ms in total and 1000 ms left it is
                // 25, and the default falls about 1.25 points per tick.
                val progress = ((millisUntilFinished.toFloat() / durationMillis.toFloat()) * 100).toInt()
                this@AdProgressCounterView.progress = progress
            }

            override fun onFinish() {
                this@AdProgressCounterView.progress = 0
                this@AdProgressCounterView.visibility = View.GONE
                this@AdProgressCounterView.onFinished?.invoke()
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
