/*
 * Shows a list of users in a RecyclerView, each row a user view with a status button. Assigning
 * `list` goes through UsersObservableProperty, which diffs the old list against the new one by
 * user id and dispatches the changes to this adapter. Each bound row either shows a fixed label
 * (recommended, queued or rated) with its button disabled, or a selectable button that reflects
 * whether the user is SELECTED. Tapping the status calls the onUserClick callback carried by the
 * view holder.
 */
package co.jaltavo.app.feature.share.ui.directrecommendation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.model.users.TitleActionType
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.buttons.QueueFollowButton
import co.jaltavo.app.core.ui.extensions.getStringResource
import co.jaltavo.app.feature.share.R
import databinding.DirectRecommendationItemBinding
import app.mentions.diffAndDispatch
import co.jaltavo.app.feature.share.ui.directrecommendation.enableStatusButton
import co.jaltavo.app.feature.share.ui.directrecommendation.stateText
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class DirectRecommendationAdapter(
    private val onUserClick: (User) -> Unit
) : RecyclerView.Adapter<DirectRecommendationViewHolder>() {
    /**
     * Only assigning a new list runs afterChange and updates the rows, so changing a list in place
     * shows nothing.
     */
    internal var list by UsersObservableProperty(emptyList(), this)

    override fun getItemCount(): Int {
        return list.count()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DirectRecommendationViewHolder, position: Int) {
        list[position].let { user ->
            holder.binding.userView.apply {
                this.user = user
                ignoreFollowStatus = true
                with(binding) {
                    holder.binding.root.apply {
                        when {
                            // A user counts as already handled if recommended or given any action;
                            // a null titleContext falls to the else branch. For example,
                            // recommended with no action shows recommended_short, and action LIKE
                            // shows rated_short even when recommended is false.
                            user.titleContext?.recommended == true || user.titleContext?.action != null -> {
                                // As an expression, this when covers null and every action value,
                                // so statusText is always set.
                                val statusText = when (user.titleContext?.action) {
                                    null -> getStringResource(R.string.recommended_short)
                                    TitleActionType.QUEUE, TitleActionType.UP_NEXT, TitleActionType.WATCHING -> {
                                        context.getString(R.string.queued_short)
                                    }

                                    TitleActionType.LIKE, TitleActionType.DISLIKE, TitleActionType.LOVE, TitleActionType.MEH -> {
                                        context.getString(R.string.rated_short)
                                    }
                                }
                                // Handled users cannot be toggled; the button stays in SELECT
                                // state but shows the status label as its text.
                                enableStatusButton = false
                                followButton.followState = QueueFollowButton.FollowState.SELECT
                                followButton.stateText = statusText
                            }

                            else -> {
                                enableStatusButton = true
                                // Selectable rows mirror the user's status, so a SELECTED user
                                // shows the SELECTED state after each rebind.
                                followButton.followState = if (user.status == User.Status.SELECTED) {
                                    QueueFollowButton.FollowState.SELECTED
                                } else {
                                    QueueFollowButton.FollowState.SELECT
                                }
                            }
                        }
                    }
                }
                // Called only after user, ignoreFollowStatus and the button state are set, so the
                // view draws with them.
                bind()
                // Sends the user from this position back through the callback stored on the
                // holder.
                setOnStatusClick {
                    holder.onUserClick(user)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DirectRecommendationViewHolder {
        return DirectRecommendationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        ).let {
            DirectRecommendationViewHolder(
                it,
                onUserClick
            )
        }
    }

    // Dispatches a diff to the adapter whenever the list is replaced
    private class UsersObservableProperty(
        value: List<User>,
        private val adapter: DirectRecommendationAdapter
    ) : ObservableProperty<List<User>>(value) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<User>,
            newValue: List<User>
        ) {
            // Runs after every assignment to list, with the previous and new lists.
            adapter.diffAndDispatch(oldValue, newValue, UserIdComparator)
        }
    }

    /**
     * Two users count as the same item when their ids match; their other fields are not compared
     * here.
     */
    private object UserIdComparator : ((User, User) -> Boolean) {
        override fun invoke(oldItem: User, newItem: User): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
