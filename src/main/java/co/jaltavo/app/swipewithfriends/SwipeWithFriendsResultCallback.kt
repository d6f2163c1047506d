/*
 * Handles two-argument callbacks and dispatches on the action code. Code 0 reads
 * "reviewedTitleId", which may be null, from the result bundle and gives it to l on
 * gameFinishedEvent. Any other code sends a ReactionDirection for the title to the hosting
 * context, and skips this in the sign-up flow.
 */
package co.jaltavo.app.swipewithfriends

import android.os.Bundle
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import app.navigation.Direction as FlowDestination
import app.navigation.EventSink as ToFlowNavigatable

/**
 * Two-argument callbacks of [SwipeWithFriendsFragment], selected by [action]:
 * 0 handles the title review fragment result, any other value opens the reaction flow for a title.
 */
internal class SwipeWithFriendsResultCallback(
    private val fragment: SwipeWithFriendsFragment,
    private val action: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (action) {
            0 -> {
                // The first argument is ignored here. The second must be a Bundle, otherwise the
                // cast throws.
                val result = second as Bundle
                fragment.viewModel.gameFinishedEvent
                    .l(result.getString("reviewedTitleId"))
            }

            else -> {
                val title = first as Title
                val reaction = second as Reaction?
                if (!fragment.navArgs.isSignUpFlow) {
                    // The context must implement EventSink, imported here as ToFlowNavigatable, or
                    // the cast below throws ClassCastException.
                    val context = fragment.requireContext()
                    (context as ToFlowNavigatable).send(
                        FlowDestination.ReactionDirection(title, null, reaction, null, null)
                    )
                }
            }
        }
    }
}
