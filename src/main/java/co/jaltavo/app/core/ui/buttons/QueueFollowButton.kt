/*
 * A button whose label follows the follow state it is given, each state naming the string resource
 * it shows.
 */
package co.jaltavo.app.core.ui.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import co.jaltavo.app.core.ui.R

/**
 * Follow button of user rows and profiles: shows the action that [followState] offers.
 */
class QueueFollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    enum class FollowState(val textRes: Int) {
        FOLLOW(R.string.follow),
        FOLLOWING(R.string.following),
        FOLLOW_BACK(R.string.follow_back),
        UNBLOCK(R.string.unblock),
        SELECT(R.string.follow_select),
        SELECTED(R.string.follow_selected),
        ADD_FRIENDS(R.string.follow_add_friends),
    }

    /**
     * Kotlin assigns the initial FOLLOW without running this setter, so the label stays as the
     * layout set it until the first assignment.
     */
    var followState: FollowState = FollowState.FOLLOW
        set(value) {
            field = value
            setText(value.textRes)
        }
}
