/*
 * Adapts the review fragment to a one-argument function that dialogs can call back, with kind
 * choosing how the argument is read. Kinds 0 and 1 dispatch a handle taken from a string or a
 * user. Any other kind stamps the title id onto a reporting event builder.
 */
package co.jaltavo.app.feature.main.ui.comment.community

import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.users.User

class CommunityCommentsCallback(
    private val fragment: CommunityCommentsReviewFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // A null argument throws here, as it also does for kind 1.
                var str: String = (arg as String?)!!
                fragment.dispatchEvent(str)
            }
            1 -> {
                var user: User = (arg as User?)!!
                fragment.dispatchEvent(user.handle)
            }
            else -> {
                (arg as ReportingEventBuilder).apply {
                    // Card and content ids both take the same title id.
                    cardId = fragment.navArgs.title.id
                    contentId = fragment.navArgs.title.id
                }
            }

        }
    }

}
