/*
 * Bundles three notification callbacks into one function object, and kind picks which one runs.
 * Kind 0 fills a NotificationText with the captured string and the liked title, then returns it.
 * Kind 1 toggles the user's reaction on a feed notification through the fragment's view model.
 * Every other kind forwards a queue button state to the view model's onTitleAction. Both captured
 * and notification are cast to the types each kind expects, so pairing a kind with the wrong
 * objects throws ClassCastException inside invoke.
 */
package co.jaltavo.app.feature.main.ui.notifications

import app.activity.Activity2
import app.activity.Activity2.FeedActivity
import app.activity.Activity2.FeedActivity.TitleLikedActivity
import app.activity.Activity2.OutNowActivity
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import app.feed.mapping.ReactionKeyMapper

// Shared callback; [kind] selects which behaviour runs.
class NotificationAction(
    private val captured: Any?,
    private val notification: Activity2?,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(firstArg: Any?): Any? {
        when (kind) {
            0 -> {
                // The receiver is changed in place and returned, so the caller gets back the same
                // NotificationText instance it passed in.
                val notificationText = firstArg as NotificationText
                // The order matters: the captured string comes first and the liked title second.
                notificationText.parts = arrayOf(
                    captured as String,
                    (notification as TitleLikedActivity).titleStub.title
                )
                return notificationText
            }

            1 -> {
                val reaction = firstArg as PostReactionsPopup.Reactions
                captured as NotificationsFragment
                val viewModel = captured.viewModel
                // The current reaction is read from the view model's latest notification list,
                // looked up by this notification's id, and not from the object captured when the
                // callback was built.
                val feedNotification = notification as FeedActivity?
                val stubToReactTo =
                    (viewModel.notifications.value.data
                        ?.firstOrNull { it.id == feedNotification?.id } as TitleLikedActivity?)
                val key = ReactionKeyMapper.toKey(reaction)
                // Choosing the reaction that is already set removes it, which works as a toggle.
                // Any other choice is sent as a new reaction.
                if (stubToReactTo?.feedStub?.myReaction == key) {
                    viewModel.removeNotificationReactionUseCase.repository.removeCommentReaction(stubToReactTo!!)
                } else if (feedNotification != null) {
                    // This branch also runs when no matching item is found in the list, as long as
                    // the captured notification is not null.
                    viewModel.reactToNotificationUseCase.repository.reactToComment(feedNotification, key)
                }
                return Unit
            }

            else -> {
                val queueState = firstArg as QueueMediaButton.QueueState
                captured as NotificationsFragment
                val viewModel = captured.viewModel
                notification as OutNowActivity
                viewModel.onTitleAction(
                    notification.titleStub,
                    notification.user?.handle,
                    queueState
                )
                return Unit
            }
        }
    }
}
