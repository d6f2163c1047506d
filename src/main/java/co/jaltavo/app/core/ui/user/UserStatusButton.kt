/*
 * Checked text view that shows a user's follow status through its label and its checked and
 * selected states, styled by the wrapped theme; setUser drives both from one status.
 */
package co.jaltavo.app.core.ui.user

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckedTextView
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.extensions.getStringResource

class UserStatusButton : AppCompatCheckedTextView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Wrapping the context overlays the button style onto whatever theme the caller passes.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ContextThemeWrapper(context, R.style.Widget_Queue_UserStatusButton),
        attrs,
        defStyleAttr
    ) {
        // Only in layout previews, shows a FOLLOWING sample.
        if (isInEditMode) {
            setStatusText(User.Status.FOLLOWING)
            setStatusBackground(User.Status.FOLLOWING)
        }
    }

    fun setUser(user: User) {
        setStatusText(user.status)
        setStatusBackground(user.status)
    }

    /**
     * NONE and SELECTED clear both states, the following group sets checked only, and BLOCKED sets
     * selected only.
     */
    private fun setStatusBackground(userStatus: User.Status) {
        when (userStatus) {
            User.Status.NONE, User.Status.SELECTED -> {
                isChecked = false
                isSelected = false
            }

            User.Status.FOLLOWING, User.Status.FOLLOW_BACK, User.Status.FOLLOWER -> {
                isChecked = true
                isSelected = false
            }

            User.Status.BLOCKED -> {
                isChecked = false
                isSelected = true
            }
        }
    }

    private fun setStatusText(status: User.Status) {
        // Exhaustive over all six statuses; SELECTED and FOLLOWER clear the label, so a FOLLOWER
        // button is checked but has no text.
        text = when (status) {
            User.Status.NONE -> getStringResource(R.string.follow)
            User.Status.SELECTED, User.Status.FOLLOWER -> null
            User.Status.FOLLOWING -> getStringResource(R.string.following)
            User.Status.BLOCKED -> getStringResource(R.string.unblock)
            User.Status.FOLLOW_BACK -> getStringResource(R.string.follow_back)
        }
    }
}
