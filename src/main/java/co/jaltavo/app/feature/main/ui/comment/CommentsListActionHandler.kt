/*
 * Dispatches comment-screen callbacks by kind, and each kind casts the incoming value to the type
 * it expects, so the caller must pair kind and value correctly or a ClassCastException follows.
 * Kind 0 handles the result of sending a comment, kinds 1 and 4 fill in reporting events, and
 * kinds 2 and 3 open replies. Any other kind turns a list of users into user rows.
 */
package co.jaltavo.app.feature.main.ui.comment

import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.data.comments.FeedItemSelector
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.extensions.showError
import co.jaltavo.app.core.ui.extensions.KeyboardUtils
import handler.ActionHandler
import app.result.Action
import ui.useritem.UserItemViewModel as UserItemViewModel_

class CommentsListActionHandler(
    val fragment: CommentsListFragment,
    val kind: Int,
) : ActionHandler {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // On success the keyboard is hidden, a request is launched whose second callback
                // merges its argument into the list through CommentsMergeAction kind 2, and the
                // input is cleared. On failure an error is shown only when errorType is non-null.
                val result = value as Action<*>
                with(fragment) {
                    if (result.success != null) {
                        activity?.let { KeyboardUtils.hideKeyboard(it, null) }
                        viewModel.launchRequest(
                            { viewModel.onReplyPosted() },
                            { CommentsMergeAction(viewModel, 2)(it) },
                            { false },
                            true,
                        )
                        binding.commentInput.clearInput()
                    } else {
                        result.errorType?.let { errorType ->
                            requireContext().showError(errorType)
                        }
                    }
                    // The send event is logged for both outcomes, with count taken from the
                    // adapter's current item count, which is null when no adapter is attached.
                    val eventResult = if (result.success != null) EventResult.SUCCESS else EventResult.FAILED
                    val builder = ReportingEventBuilder(AnalyticsNamespace.COMMENTS, AnalyticsEvent.SEND)
                    builder.count = recyclerView.adapter?.itemCount
                    builder.setResult(eventResult)
                    AnalyticsTracker.logEvent(builder.build())
                }
                Unit
            }

            1 -> {
                val builder = value as ReportingEventBuilder
                builder.cardId = fragment.args.title.id
                builder.contentId = fragment.args.title.id
                Unit
            }

            2 -> {
                fragment.navigateToReplies(value as String)
                Unit
            }

            3 -> {
                fragment.navigateToReplies((value as User).handle)
                Unit
            }

            4 -> {
                // Builds an END event with the given duration and card id, and returns it to the
                // caller instead of logging it here.
                val duration = value as Long
                val builder = ReportingEventBuilder(AnalyticsNamespace.COMMENTS, AnalyticsEvent.END)
                builder.setDurationMs(duration)
                builder.cardId = fragment.args.title.id
                builder.build()
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val dataList = value as List<User>
                // Each row uses the user id as its id and hides the remove button, and a click
                // opens replies with that user's handle.
                dataList.map { user ->
                    UserItemViewModel_()
                        .id(user.id)
                        .user(user)
                        .removeButtonVisible(false)
                        .onUserClick { fragment.navigateToReplies(user.handle) }
                }
            }
        }
    }

}
