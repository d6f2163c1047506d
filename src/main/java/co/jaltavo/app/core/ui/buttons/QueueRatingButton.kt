package co.jaltavo.app.core.ui.buttons

import android.content.Context
import android.util.AttributeSet
import app.ui.clicks.ClickDispatcher
import com.google.android.material.button.MaterialButton

/**
 * Button that shows the user's rating of a title. Setting a state does not call [listener]; the
 * click handling calls it after a change.
 */
class QueueRatingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    enum class RatingState {
        UNRATED,
        DISLIKE,
        MEH,
        LIKE,
        LOVE
    }

    var ratingState: RatingState = RatingState.UNRATED
        private set

    var listener: ((RatingState) -> Unit)? = null

    init {
        setOnClickListener(ClickDispatcher(this, 2))
    }

    fun setRatingState(state: RatingState) {
        ratingState = state
        // Checked while the title holds any rating.
        isCheckable = true
        isChecked = state != RatingState.UNRATED
    }

    fun setRatingStateListener(listener: ((RatingState) -> Unit)?) {
        this.listener = listener
    }

    companion object {
        /** A tap reports the rating the button holds, UNRATED included. */
        @JvmStatic
        fun onButtonClicked(button: QueueRatingButton) {
            button.listener?.invoke(button.ratingState)
        }
    }
}
