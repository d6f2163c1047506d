/*
 * Inflates a title preview layout and switches which accessory section appears under it:
 * description text, an added-by-friends section, or community comments. Setting description shows
 * or hides the text, while the friends and comments entries each hide the other section. Both of
 * them show the divider only if a description is already set, and only a null description hides it
 * again, so description should be set before either of them for the divider to match.
 */
package co.jaltavo.app.feature.updates.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding3.TitlePreviewBinding
import app.friends2.AddedByFriends
import co.jaltavo.app.core.model.feed.TopComment
import feedstats.CommunityFeedStats

internal class AccessoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = TitlePreviewBinding.inflate(LayoutInflater.from(context), this)

    var description: String? = null
        set(value) {
            field = value
            // A null description hides both the text and the divider; a non-null one shows the
            // text but leaves the divider as it was.
            if (value == null) {
                binding.expandableTextView.visibility = View.GONE
                binding.divider.visibility = View.GONE
            } else {
                binding.expandableTextView.text = value
                binding.expandableTextView.visibility = View.VISIBLE
            }
        }

    var addedByFriends: AddedByFriends? = null
        set(value) {
            field = value
            // Community comments are hidden even when value is null, so setting null clears that
            // section without showing added-by.
            binding.communityComments.visibility = View.GONE
            if (value != null) {
                if (description != null) {
                    binding.divider.visibility = View.VISIBLE
                }
                binding.addedBy.apply {
                    visibility = View.VISIBLE
                    // Inside apply, names resolve first against the addedBy view, so these
                    // assignments reach its own members where it has them.
                    addedByFriends = value
                    binding.button.visibility = View.GONE
                    binding.primaryText.visibility = View.GONE
                    updateAddedByFriends()
                }
            }
        }

    /**
     * Shows the top comment in place of the added-by section.
     */
    fun showCommunityComments(movieId: Int, topComment: TopComment) {
        binding.addedBy.visibility = View.GONE
        binding.communityComments.apply {
            visibility = View.VISIBLE
            if (description != null) {
                this@AccessoryView.binding.divider.visibility = View.VISIBLE
            }
            binding.buttonCommunityComments.visibility = View.GONE
            // With no background or padding, the comment item sits flush inside this view.
            binding.constraintLayoutPostItem.background = null
            binding.constraintLayoutPostItem.setPadding(0, 0, 0, 0)
            // The stats object is rebuilt on every call from the movie id and top comment before
            // bindComments draws it.
            stats = CommunityFeedStats(null, topComment, movieId)
            bindComments()
        }
    }
}
