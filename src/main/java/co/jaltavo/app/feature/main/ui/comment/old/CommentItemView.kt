/*
 * A row view that shows one FeedItem under a Title, with the author's avatar and name, a reaction
 * label, a badge image, a comment counter or "add comment" prompt, the title text, the formatted
 * content, the posting time and a menu icon. Callers assign feedItem, title and
 * commentViewEventReporter, and optionally the two flags, before calling bindData(), which reads
 * all of them. Tapping the avatar or name runs openProfile, and the menu icon runs openThread.
 * Each of these logs an analytics event built by commentViewEventReporter and then navigates with
 * findNavController, so the view has to sit inside a navigation host.
 */
package co.jaltavo.app.feature.main.ui.comment.old

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import app.analytics.CommentItemAnalytics
import app.format.FeedItemFormatter
import app.format.ReactionLabels
import app.ui.binding.CommentItemBinding
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.extensions.getStringResource
import co.jaltavo.app.core.ui.extensions.loadUrlImage
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.ui.profile.ProfileFragment
import dates.DateFormatter
import org.koin.core.component.KoinComponent

internal class CommentItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), KoinComponent {

    /**
     * The layout is inflated with this view as its parent, so its children live directly inside
     * this ConstraintLayout.
     */
    private val binding = CommentItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These lateinit properties are read by bindData and the click handlers, so reading them
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var feedItem: FeedItem
    lateinit var title: Title
    lateinit var commentViewEventReporter: CommentItemAnalytics

    /**
     * When true, a zero count is shown as "0" with the chat icon instead of the add-comment
     * prompt.
     */
    var shouldAddCommentBeHidden: Boolean = false

    /**
     * When false, the menu icon stays hidden whatever edit, delete or report rights the item has.
     */
    var shouldShowThreeDotsMenu = true

    init {
        // The ripple gives touch feedback for the whole-row click listener set through
        // setOnCommentClick.
        background = ContextCompat.getDrawable(context, R.drawable.ripple_effect)
    }

    fun setOnCommentClick(onClickListener: View.OnClickListener) {
        setOnClickListener(onClickListener)
    }

    fun bindData() {
        binding.userImage.apply {
            // A null user or a null flag both count as not verified.
            verified = feedItem.user?.isVerified == true
            verificationType = feedItem.user?.verificationType
            loadImage(feedItem.user?.pictureUrl)
            // The avatar gets the theme's borderless selectable background so it shows its own
            // touch feedback, separate from the row ripple. With resolveRefs set to true,
            // resourceId holds the final drawable resource.
            val outValue = TypedValue()
            context.theme.resolveAttribute(
                android.R.attr.selectableItemBackgroundBorderless,
                outValue,
                true
            )
            setBackgroundResource(outValue.resourceId)
            setOnClickListener { openProfile() }
        }

        val userName = feedItem.user?.displayName
        binding.footerText.apply {
            text = userName
            setOnClickListener { openProfile() }
        }

        binding.timestampText.apply {
            val reaction = feedItem.reaction
            // A null reaction sets the text to null, which clears any label left from an earlier
            // bind.
            text = reaction?.let { activityElement ->
                this@CommentItemView.getStringResource(
                    with(ReactionLabels) { activityElement.reactionLabelRes() }
                )
            }
        }

        setupPinnedBadge(binding.iconImage)
        val count = feedItem.count

        // With no comments yet, the counter turns into an "add comment" prompt unless that is hidden
        binding.titleText.apply {
            // For example, a count of 3 shows "3" with the chat icon. A count of 0 with the flag
            // false shows the prompt with no icon. A count of 0 with the flag true shows "0" with
            // the icon.
            if (count > 0 || shouldAddCommentBeHidden) {
                text = count.toString()
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_chat, 0, 0, 0)
            } else {
                text = getStringResource(R.string.comment_add)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
        binding.countText.text = title.title
        binding.subtitleText.apply {
            // Visibility depends only on the raw content being blank, but the formatted text is
            // still assigned in both cases.
            isVisible = !feedItem.content.isNullOrBlank()
            text = with(FeedItemFormatter) { feedItem.toSpannable(context = this@CommentItemView.context) }
        }

        // A null timePosted clears the text.
        binding.detailText.text =
            feedItem.timePosted?.let { DateFormatter.format(it) }
        binding.statusIcon.apply {
            // For example, with the menu allowed and only canEdit true, the icon is shown. With
            // all three rights false it is hidden.
            val shouldShowIcon =
                shouldShowThreeDotsMenu && (feedItem.canReport || feedItem.canDelete || feedItem.canEdit)
            isVisible = shouldShowIcon
            setOnClickListener { openThread() }
        }
    }

    private fun setupPinnedBadge(pinnedBadge: ImageView) {
        // A null value hides the badge entirely. Otherwise the badge is shown and loaded from that
        // URL.
        val pinnedBadgeUrl = feedItem.user?.title2

        if (pinnedBadgeUrl == null) {
            pinnedBadge.isGone = true
        } else {
            pinnedBadge.isVisible = true
            pinnedBadge.loadUrlImage(
                imageUrl = pinnedBadgeUrl
            )
        }
    }

    /**
     * The analytics event is logged before navigating. A null user passes a null id to the profile
     * screen.
     */
    fun openProfile() {
        val tracker = commentViewEventReporter.createSecondaryTracker(this)
        AnalyticsTracker.logEvent(event = tracker)

        findNavController().navigate(
            ProfileFragment.create(
                id = feedItem.user?.id
            )
        )
    }

    /**
     * A primary tracker is logged first, then two more events are built from this view and handed
     * to the comment menu as its report and delete builders.
     */
    fun openThread() {
        val tracker = commentViewEventReporter.createPrimaryTracker(this)
        AnalyticsTracker.logEvent(event = tracker)

        val state = commentViewEventReporter.createPrimaryEvent(this)
        val activity = commentViewEventReporter.createSecondaryEvent(this)

        findNavController().navigate(MainNavDirections.showCommentMenu(
            comment = feedItem,
            title = title,
            reportBuilder = state,
            deleteBuilder = activity
        ))
    }
}
