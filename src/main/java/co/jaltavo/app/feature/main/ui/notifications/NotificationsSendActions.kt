/*
 * Kind 0 sends a typed reply to a direct recommendation through the fragment's view model. Any
 * other kind passes a queue button state for the recommendation's title and its author's handle to
 * the view model.
 */
package co.jaltavo.app.feature.main.ui.notifications

import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import app.activity.Activity2

class NotificationsSendActions(
    private val fragment: NotificationsFragment,
    private val source: Activity2.DirectRecommendation,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(msg: Any?): Any? = when (kind) {
        0 -> {
            val message = msg as String
            val viewModel = fragment.viewModel
            // No loading indicator is shown, and the request's result goes to
            // NotificationsNavigationLambda(viewModel, 0).
            viewModel.launchRequest(
                { viewModel.replyUseCase.repository.replyToDirectRecommendation(source.id, message) },
                NotificationsNavigationLambda(viewModel, 0),
                showLoading = false,
            )
            Unit
        }

        else -> {
            val state = msg as QueueMediaButton.QueueState
            fragment.viewModel.onTitleAction(
                source.titleStub,
                source.user.handle,
                state,
            )
            Unit
        }
    }
}
