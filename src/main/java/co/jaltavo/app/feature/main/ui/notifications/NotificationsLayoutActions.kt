/*
 * Serves two callers through one Function1 chosen by kind. Kind 0 fills a ReportingEventBuilder
 * for a followed user's recommendation and returns it. Any other kind places card placeables
 * inside a Placeable.PlacementScope and then writes the resulting layout state into a
 * CardStackState. The constructor fields change meaning with kind: source is a
 * DirectRecommendation.UserActivity or a list of CardPlacement, and target is a
 * NotificationsFragment or the CardStackState. A kind that does not match its argument types fails
 * with ClassCastException.
 */
package co.jaltavo.app.feature.main.ui.notifications

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.feature.welcome.ui.signupdone.SignUpDoneLambda
import co.jaltavo.app.swipewithfriends.game.CardPlacement
import co.jaltavo.app.swipewithfriends.game.CardStackState
import co.jaltavo.app.swipewithfriends.game.IntrinsicSizeModifier
import co.jaltavo.app.swipewithfriends.game.LayoutPolicyHolder
import co.jaltavo.app.swipewithfriends.game.ProfileSizeLambda
import app.activity.DirectRecommendation

class NotificationsLayoutActions(
    private val source: Any,
    private val position: Int,
    private val kind: Int,
    private val target: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? = when (kind) {
        0 -> {
            val builder = scope as ReportingEventBuilder
            builder.source = "following"
            builder.userId = (source as DirectRecommendation.UserActivity).user().id
            builder.index = position
            // The count comes from the view model's uiState at the moment of the call, and it
            // stays null while the items list is null.
            builder.totalUsers = (target as NotificationsFragment).viewModel.uiState.value.items?.size
            builder
        }

        else -> {
            val placementScope = scope as Placeable.PlacementScope
            val placements = source as ArrayList<CardPlacement>
            // Placements are handled in list order, and inside each placement its placeables are
            // handled in order.
            for (input in placements) {
                for (placeable in input.placeables) {
                    when (input.stackIndex) {
                        0 -> {
                            val sizeModifier = placeable.parentData as? IntrinsicSizeModifier
                            // A placeable with no IntrinsicSizeModifier parent data is treated as
                            // expanded, so only an explicit expand = false collapses it. Such a
                            // placeable is placed at IntOffset.Zero with ProfileSizeLambda(0f) in
                            // place of the placement's offset and alpha.
                            val shouldExpand = sizeModifier?.expand ?: true
                            placementScope.h(
                                placeable,
                                if (shouldExpand) input.offset else IntOffset.Zero,
                                1f,
                                ProfileSizeLambda(if (shouldExpand) input.alpha else 0f),
                            )
                        }

                        else -> {
                            // Every placement with a stackIndex other than 0 goes at the origin
                            // with -1f instead of 1f.
                            placementScope.h(
                                placeable,
                                IntOffset.Zero,
                                -1f,
                                SignUpDoneLambda(input, 2),
                            )
                        }
                    }
                }
            }

            // The policy is built only after every placeable has been placed, with position passed
            // as its second argument.
            val policy = LayoutPolicyHolder(kotlin.collections.v_2.v(placements), position)
            val layoutPolicy = target as CardStackState
            layoutPolicy.layoutState.value = policy.state
            // This is null when the policy has no top placement.
            layoutPolicy.prefetchIndexInStack = policy.topPlacement?.prefetchIndexInStack
            Unit
        }
    }
}
