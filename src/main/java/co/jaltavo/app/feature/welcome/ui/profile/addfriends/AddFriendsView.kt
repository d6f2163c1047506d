/*
 * A ConstraintLayout that inflates the add-friends item layout into itself as it is built, so
 * every constructor overload gives a filled view.
 */
package co.jaltavo.app.feature.welcome.ui.profile.addfriends

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.AddFriendsItemBinding

class AddFriendsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        AddFriendsItemBinding.inflate(LayoutInflater.from(context), this)
    }
}
