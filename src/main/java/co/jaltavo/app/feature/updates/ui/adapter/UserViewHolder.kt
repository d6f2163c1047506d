/*
 * Binds one ranked user into a card view the caller supplies, blurring it against this row's root,
 * and sends card and status clicks to onUserClicked and followUser with that user.
 */
package co.jaltavo.app.feature.updates.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.user.UserItemView
import app.binding3.UserBlurCardsBinding
import eightbitlab.com.blurview.BlurView

class UserViewHolder(val binding: UserBlurCardsBinding, val onUserClicked: (User) -> Unit, val followUser: (User) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    fun bindUser(userByRank: User, view: UserItemView, blurView: BlurView) {
         blurView.setupWith(binding.rootView).setBlurEnabled(true)

        view.user = userByRank
        view.bind()
         view.setOnUserClick { onUserClicked(userByRank) }
         view.setOnStatusClick { followUser(userByRank) }
    }

    companion object
}
