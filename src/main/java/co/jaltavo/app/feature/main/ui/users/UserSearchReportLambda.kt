/*
 * One function object serves four analytics jobs on the user search screen, chosen by the mode
 * given at construction. Modes 0 and 1 stamp the screen's user handle onto a ReportingEventBuilder
 * that the caller passes in. Mode 2 builds an END event from a duration and hands it back. Any
 * other mode builds and logs a SEARCH event. Each branch reads fragment.args, and the last branch
 * also reads fragment.binding.
 */
package co.jaltavo.app.feature.main.ui.users

import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEventBuilder

// Shared callback for the user search screen; mode selects which reporter or action it serves.
class UserSearchReportLambda(
    val fragment: SearchUsersFragment,
    val mode: Int
) : (Any?) -> Any? {
    /**
     * The type of p1 must match the mode: a ReportingEventBuilder for 0 and 1, or a Long for 2.
     * Otherwise the cast throws.
     */
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                (p1 as ReportingEventBuilder).sourceUserId = fragment.args.userHandle
                Unit
            }

            1 -> {
                (p1 as ReportingEventBuilder).sourceUserId = fragment.args.userHandle
                Unit
            }

            2 -> {
                ReportingEventBuilder(AnalyticsNamespace.USER_LIST, AnalyticsEvent.END).apply {
                    setDurationMs(p1 as Long)
                    sourceUserId = fragment.args.userHandle
                }.build()
            }

            else -> {
                ReportingEventBuilder(AnalyticsNamespace.USER_LIST, AnalyticsEvent.SEARCH).apply {
                    // Tab position 0 maps to followers and any other position to following, so
                    // position 1 gives PROFILE_FOLLOWING.
                    val tab =
                        if (fragment.binding.tabs.selectedTabPosition == 0) AnalyticsTab.PROFILE_FOLLOWERS else AnalyticsTab.PROFILE_FOLLOWING
                    this.tab = tab
                    sourceUserId = fragment.args.userHandle
                }.build()
                    .also { AnalyticsTracker.logEvent(it) }
                Unit
            }
        }
    }
}
