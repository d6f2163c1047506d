/*
 * Shows a rounded card previewing a shared feed comment. The card inflates the share bottom-sheet
 * layout into itself and fills it from a FeedItem: the poster, a blurred background, the author's
 * avatar and verification, a caption, the title name and the comment text.
 */
package co.jaltavo.app.feature.share.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.ui.extensions.loadImage
import co.jaltavo.app.core.ui.extensions.loadRoundedImage
import V3.ShareBottomSheetBinding
import co.jaltavo.app.feature.share.R
import feed.reactionLabelRes
import feed.toSpannable

internal class ShareCommentView
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
  ) : CardView(context, attrs, defStyleAttr) {
    // Passing this as the parent attaches the inflated layout as the card's child.
    private val binding = ShareBottomSheetBinding.inflate(LayoutInflater.from(context), this)

    init {
      radius = resources.getDimensionPixelSize(R.dimen.image_radius).toFloat()
    }

    fun setComment(feedItem: FeedItem) {
      // Precondition: feedItem.title must be non-null, or this throws NullPointerException.
      val title = feedItem.title!!

      binding.image.loadRoundedImage(title.posterImage?.imageUrl)
      binding.blurredBg.loadImage(title.screenImage?.imageUrl, 0, h6.b_2(16, 2))

      val user = feedItem.user
      // The avatar shows as verified only when a user exists and isVerified is true. A null user
      // also gives null type and avatar.
      binding.avatarImage.setVerified(user != null && user.isVerified)
      binding.avatarImage.setVerificationType(user?.verificationType)
      binding.avatarImage.loadAvatar(user?.avatar)

      val reaction = feedItem.reaction
      val verb = reaction?.reactionLabelRes()?.let { context.getString(it) }.orEmpty()
      // trim drops the stray space when a part is empty. For example, name "X" with no reaction
      // gives "X " and becomes "X", and a null user with verb "liked" becomes "liked".
      binding.captionText.text = "${user?.name.orEmpty()} $verb".trim()
      binding.subtitleText.text = title.title
      binding.titleText.text = feedItem.toSpannable(context)

      // Clearing the padding of an empty text row stops it taking up space.
      if (binding.titleText.text.isBlank()) {
        binding.titleText.setPadding(0, 0, 0, 0)
      }
    }
  }
