package co.jaltavo.app.core.ui.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import co.jaltavo.app.core.ui.R

/**
 * Pin button of badge rows: shows the action that [pinState] offers.
 */
class QueuePinButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    enum class PinState(val textRes: Int) {
        PIN(R.string.queue_pin),
        UNPIN(R.string.queue_unpin),
    }

    private var state: PinState = PinState.PIN

    val pinState: PinState
        get() = state

    fun setPinState(pinState: PinState) {
        state = pinState
        setText(pinState.textRes)
    }

    /**
     * A tap turns PIN into UNPIN and any other state into PIN, then runs [listener], if any.
     */
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener { view ->
            setPinState(if (pinState == PinState.PIN) PinState.UNPIN else PinState.PIN)
            listener?.onClick(view)
        }
    }
}
