/*
 * Shows one friend as a card: the avatar with verification, the name, a badge and subtitle for the
 * latest title action, an optional pinned badge, and a list of up to three recent titles. The user
 * field must be set before bind(), which reads it throughout. bind() can run more than once on the
 * same view, because it adds the spacing decoration only once.
 */
package co.jaltavo.app.feature.friends.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import co.jaltavo.app.core.model.users.TitleActionType
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.extensions.getDimensionPixelSize as dimensionPixelSize
import co.jaltavo.app.core.ui.extensions.loadResourceImage
import co.jaltavo.app.core.ui.extensions.loadUrlImage
import co.jaltavo.app.feature.friends.R
import co.jaltavo.app.feature.friends.RecentTitleAdapter
import app.binding.FriendsSectionBinding
import app.defaults.KoinDefinitionDispatcher as SpacingCondition
import app.recycler.SpacingDecoration

class FriendCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = FriendsSectionBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Reading this before it is assigned, as bind() and setupPinnedBadge() do, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: User

    private companion object {
        const val defaultIndex = 0
    }

    /**
     * When user.title2 is null, hides the view and returns early. Otherwise it shows the view and
     * loads title2 as an image URL.
     */
    private fun setupPinnedBadge(view: ImageView) {
        val pinnedBadgeUrl = user.title2 ?: kotlin.run {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.loadUrlImage(pinnedBadgeUrl)
    }

    fun bind() {
        binding.userAvatar.verified = user.isVerified
        binding.userAvatar.verificationType = user.verificationType
        binding.userAvatar.loadImage(user.pictureUrl)

        binding.nameText.text = user.displayName
        val recentTitles = user.recentTitles
        // Only the first recent title drives the badge and subtitle. A null or empty list shows
        // the empty-state message with the user's handle instead.
        if (!recentTitles.isNullOrEmpty()) {
            binding.titleActionBadge.visibility = View.VISIBLE
            val recentTitle = recentTitles.first()
            val titleAction = recentTitle.titleAction
            // A null titleAction, or a type not listed here, gives no icon, which hides the badge
            // that was just made visible.
            val watchStatusIcon = when (titleAction?.type) {
                TitleActionType.QUEUE -> R.drawable.friends_ic_queue_status
                TitleActionType.WATCHING -> R.drawable.generic_watching
                TitleActionType.UP_NEXT -> R.drawable.generic_upnext
                TitleActionType.LOVE -> R.drawable.generic_love
                TitleActionType.LIKE -> R.drawable.generic_like
                TitleActionType.DISLIKE -> R.drawable.generic_dislike
                TitleActionType.MEH -> R.drawable.generic_meh
                else -> null
            }
            if (watchStatusIcon != null) {
                binding.titleActionBadge.visibility = View.VISIBLE
                binding.titleActionBadge.loadResourceImage(watchStatusIcon)
            } else {
                binding.titleActionBadge.visibility = View.GONE
            }
            binding.subtitleText.text = context.getString(R.string.last_seen_title, recentTitle.title, recentTitle.titleAction?.timestamp)
        } else {
            binding.titleActionBadge.visibility = View.GONE
            binding.subtitleText.text = context.getString(R.string.recently_watched_empty_message, user.handle)
        }
        setupPinnedBadge(binding.pinnedBadge)

        // The adapter gets at most the first three recent titles, or an empty list when
        // recentTitles is null.
        val recentTitlesAdapter = RecentTitleAdapter(user.recentTitles.orEmpty().take(3).toList())
        binding.recyclerView.adapter = recentTitlesAdapter
        // This check keeps repeated bind calls from adding one more spacing decoration each time.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                SpacingDecoration(
                    left = binding.root.dimensionPixelSize(R.dimen.common_spacing),
                    applicationSelector = SpacingCondition(7) as (Int, Int) -> Int,
                )
            )
        }
    }

    fun setOnUserClick(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
