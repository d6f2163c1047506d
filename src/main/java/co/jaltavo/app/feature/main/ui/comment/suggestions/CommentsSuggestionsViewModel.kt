/*
 * Backs the comment input with user suggestions for mentions and with reply posting for the item
 * feedItemId. As a CommentInputView.Listener, it resets suggestions when a mention starts and
 * pushes each new query into the shared PagedUsersUseCase before refreshing. On submission, it
 * wraps mentions in tags, posts the reply through FeedApi, and reports success or error through
 * events.
 */
package co.jaltavo.app.feature.main.ui.comment.suggestions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.feed2.FeedApi
import app.mentions.MentionFormatter
import app.result.Action
import co.jaltavo.app.core.domain.users.PagedUsersUseCase
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.commentinput.CommentInputView
import co.jaltavo.app.core.ui.content.ContentLiveData

class CommentsSuggestionsViewModel(
    private val feedItemId: Long,
    private val dataSource: PagedUsersUseCase,
    private val feedRepository: FeedApi
) : BaseViewModel(), CommentInputView.Listener {

    /**
     * The live data loads from the same dataSource whose query onMentionQuery changes, so a
     * refresh picks up the new query.
     */
    val suggestions = ContentLiveData(viewModelScope, dataSource, 5, false)

    val events = MutableLiveData<Action<Unit>>()

    override fun onMentionStarted() {
        suggestions.reset()
    }

    override fun onMentionQuery(query: String?) {
        // An empty query is sent to the data source as a single space
        val detectedQuery = if (query.isNullOrEmpty()) " " else query
        // A refresh happens only when the query changes. For example, null followed by "" both map
        // to " ", so the second call does nothing.
        if (detectedQuery != dataSource.query) {
            dataSource.query = detectedQuery
            suggestions.refresh()
        }
    }

    /**
     * Every occurrence of a mention string in the comment is replaced by the regex match found
     * inside that string, wrapped in mention tags. Mentions with no match are left as typed.
     */
    override fun onCommentSubmitted(comment: String, mentions: ArrayList<String>) {
        var commentString = comment
        // Wrap each recognised mention in <mention> tags
        mentions.forEach {
            val match = MentionFormatter.MENTION_REGEX.find(
                input = it
            )

            if (match != null) {
                val username = match.value
                commentString = commentString.replace(
                    oldValue = it,
                    newValue = "<mention>${username}</mention>"
                )
            }
        }

        // No loading indicator is shown. Success emits a success Action and clears the
        // suggestions. Failure emits an Action carrying the error type and returns true to
        // launchRequest.
        launchRequest(
            request = { feedRepository.postReply(feedItemId, commentString) },
            onSuccess = {
                events.setLiveDataValue(value = Action(success = Unit))
                suggestions.reset()
            },
            onFailure = { errorType ->
                events.setLiveDataValue(value = Action<Unit>(errorType = errorType))
                true
            },
            showLoading = false
        )
    }

    private companion object
}
