/*
 * Shows a group of users as one squashed avatar plus a caption counting everyone after the first;
 * setUsers feeds the same list to both.
 */
package co.jaltavo.app.core.ui.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.extensions.getStringResource
import app.ui.binding2.SquashedUserBinding

class SquashedUserView : ConstraintLayout {

    /**
     * Inflates the layout's children straight into this view, with this view as their parent.
     */
    private val binding = SquashedUserBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        clipChildren = false
    }

    fun setUsers(users: List<User>) {
        // Cleared before bindUsers, so the flag is already off when the avatar binds.
        binding.avatar.defaultSize = false
        binding.avatar.bindUsers(users.size, users)
        setUserCountText(users.size)
    }

    /**
     * The caption counts users beyond the first. One user gives the empty-others string. Three
     * users give the plural for 2, used as both quantity and format argument. Zero users gives -1
     * and no text.
     */
    private fun setUserCountText(userCount: Int) {
        binding.name.text = when {
            userCount - 1 == 0 -> binding.name.getStringResource(R.string.user_square_others_empty)
            userCount - 1 >= 0 -> resources.getQuantityString(
                R.plurals.suggested_users_group_user_count,
                userCount - 1,
                userCount - 1
            )
            // A negative count leaves the text empty
            else -> null
        }
    }
}
