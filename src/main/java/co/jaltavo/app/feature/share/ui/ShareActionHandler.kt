/*
 * Handles share-screen callbacks in one class, choosing behaviour by the action integer fixed at
 * construction. Action 0 calls a method on the fragment's navigation controller. Actions 1 to 3
 * render a ShareUiState and, once it carries data, add a comment, title or user header view and
 * set up the share options. Any other action takes a (link, option) pair and sends the link to the
 * matching share route. All work goes through the fragment passed in.
 */
package co.jaltavo.app.feature.share.ui

import android.content.Intent
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.share.ShareOption
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.extensions.copyToClipboard
import co.jaltavo.app.core.ui.extensions.shareText
import co.jaltavo.app.feature.share.R

internal class ShareActionHandler(
  private val action: Int,
  private val fragment: ShareFragment,
) : (Any?) -> Unit {
  /**
   * The expected type of obj depends on action: action 0 ignores it, actions 1 to 3 need a
   * ShareUiState, and any other action needs a Pair. A mismatch fails at the casts with
   * ClassCastException.
   */
  override fun invoke(obj: Any?) {
    when (action) {
      0 -> fragment.findNavController().s()
      1 -> {
        val shareState = obj as ShareUiState<*>
        // renderState runs for every state before the null check, so states without data still
        // render. The header and share options are only built once data is non-null.
        fragment.renderState(shareState.state)
        val comment = shareState.data ?: return
        // This cast smart-casts comment to FeedItem for the following lines and throws if the data
        // is of another type.
        comment as FeedItem
        val context = fragment.requireContext()
        fragment.addHeaderView(
          ShareCommentView(context).apply { setComment(comment) },
          fragment.resources.getDimensionPixelOffset(R.dimen.margin_large),
        )

        // The numeric comment id is turned into a String, and the comment's title goes in as the
        // second argument.
        fragment.setupShareOptions(comment.id.toString(), comment.title)
      }

      2 -> {
        val shareState = obj as ShareUiState<*>
        fragment.renderState(shareState.state)
        val title = shareState.data ?: return
        title as Title
        val context = fragment.requireContext()
        fragment.addHeaderView(
          ShareTitleView(context).apply { setTitle(title) },
          fragment.resources.getDimensionPixelOffset(R.dimen.share_title_view_margin),
        )

        fragment.setupShareOptions(title.id, title)
      }

      3 -> {
        val shareState = obj as ShareUiState<*>
        fragment.renderState(shareState.state)
        val user = shareState.data ?: return
        user as User
        val context = fragment.requireContext()
        fragment.addHeaderView(
          ShareUserView(context).apply { setUser(user) },
          fragment.resources.getDimensionPixelOffset(R.dimen.margin_large),
        )

        // Users have no title, so null is passed; the share endpoint takes the handle.
        fragment.setupShareOptions(user.handle, null)
      }

      else -> {
        // The first component must be the String link and the second a ShareOption. Both are
        // checked only by the casts below.
        val (shareLink, shareOption) = obj as Pair<*, *>
        shareLink as String
        when (shareOption as ShareOption) {
          ShareOption.COPY_LINK -> {
            fragment.requireContext().copyToClipboard(shareLink)
            // The toast confirms the copy to the user right after the clipboard write.
            Toast.makeText(fragment.requireContext(), R.string.label_copy_to_clipboard, Toast.LENGTH_SHORT).show()
          }

          ShareOption.MESSAGES -> {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            // The link goes in the standard text extra and the "sms_body" extra for messaging apps, with a plain-text type.
            intent.putExtra(Intent.EXTRA_TEXT, shareLink)
            intent.putExtra("sms_body", shareLink)
            intent.type = "text/plain"
            fragment.startShareIntent(
              50505,
              R.string.label_messages,
              intent,
            )
          }

          // This option builds no intent here and hands the link to the shareText context
          // extension.
          ShareOption.MORE_OPTIONS -> fragment.requireContext().shareText(shareLink)
          ShareOption.SNAPCHAT -> {
            // The header bitmap and link go to shareUtils along with a ShareTargetAction built
            // with action 0. When invoked, that action reports a SNAPCHAT share success to the
            // view model.
            fragment.shareUtils.value.shareStickerToSnapchat(
              fragment.headerBitmap,
              shareLink,
              ShareTargetAction(0, fragment),
            )
          }

          ShareOption.TWITTER -> {
            // The share intent comes from shareUtils, built from the link alone.
            fragment.startShareIntent(
              50506,
              R.string.label_twitter,
              fragment.shareUtils.value.buildTwitterShareIntent(shareLink),
            )
          }
        }
      }
    }
  }
}
