/*
 * Produces fragment values by kind: 0 reads params from the fragment arguments, 1 builds a
 * load-duration tracker, and any other kind wraps params with parametersOf.
 */
package co.jaltavo.app.feature.main.ui.feed

import android.os.Parcelable
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import di.parametersOf
import tracking.LoadDurationTracker

// Backs several fragment callbacks; [kind] selects which value is produced.
internal class FeedListValueProvider(
    val receiver: FeedListFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            // Throws if the arguments lack "params" (the !!) or hold a Parcelable that is not a
            // FeedListParams.
            0 -> receiver.requireArguments().getParcelable<Parcelable>("params")!! as FeedListParams
            1 -> LoadDurationTracker(
                when (receiver.params) {
                    is FeedListParams.FollowingOrDiscovered -> AnalyticsNamespace.FEED
                    is FeedListParams.WatchedOrQueued -> AnalyticsNamespace.PROFILE
                },
                receiver.params.analyticsTab,
                FeedListFunction(receiver, 1),
            )
            else -> parametersOf(receiver.params)
        }
}
