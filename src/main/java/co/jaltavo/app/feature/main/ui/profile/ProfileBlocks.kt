/*
 * A single function object dispatches on kind to one of several profile screen actions, with owner
 * and extra holding the context each action needs and value holding its argument. The actions emit
 * feed stats and filters on the event bus, retry a feed, fill in a reporting event or country
 * dialog, or update the pager's feed. Kinds 2 and 3 return the object they configured, and the
 * others return Unit.
 */
package co.jaltavo.app.feature.main.ui.profile

import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.common.Country
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.feed.FeedStats
import co.jaltavo.app.core.model.userprofile.UserReportReason
import co.jaltavo.app.core.ui.dialog.CountryDialog
import events.EventBus
import kotlinx.coroutines.launch

class ProfileBlocks(
    val kind: Int,
    val owner: Any?,
    val extra: Any?
) : (Any) -> Any {
    override fun invoke(value: Any): Any =
        when (kind) {
            0 -> {
                val feedStats = value as FeedStats
                val owner = owner as ProfileViewModel
                // extra must be a list, and only its Filter elements are emitted.
                val feeds = extra as List<*>
                // `launch` does not wait, so this returns before the stats and filters are
                // emitted. The job is cancelled with the view model's scope.
                owner.viewModelScope.launch {
                    EventBus.feedItems.emit(feedStats)
                    EventBus.feedState.emit(feeds.filterIsInstance<Filter>())
                }
                Unit
            }
            1 -> {
                val owner = owner as ProfileFeedViewHolder
                owner.retryListener(extra as ProfileFeedVerticalType)
                Unit
            }
            2 -> {
                val eventBuilder = value as ReportingEventBuilder
                // A null owner skips the caller's own setup. That setup runs before the fields
                // below, so the sourceUserId and tab set here override any it set.
                val owner = owner as ((ReportingEventBuilder) -> Any?)?
                owner?.invoke(eventBuilder)
                val fragment = extra as ProfileFragment
                eventBuilder.apply {
                    sourceUserId = fragment.user?.id
                    // Tab position 0 maps to queued and 1 to watched. Any other position,
                    // including -1 when no tab is selected, leaves tab null.
                    tab = when (fragment.binding.profileTabs.getSelectedTabPosition()) {
                        0 -> AnalyticsTab.PROFILE_QUEUED
                        1 -> AnalyticsTab.PROFILE_WATCHED
                        else -> null
                    }
                }
            }
            3 -> {
                val countryDialog = value as CountryDialog
                val country = owner as Country
                countryDialog.apply {
                    selectedCountry = country
                    // The callback receives the same country that is set as selected.
                    listener = ProfileCountryCallback(extra as ProfileFragment, country)
                }
            }
            4 -> {
                val loadState = value as ContentState<FeedItem>
                (this.owner as ProfileFragment).pagerAdapter?.updateFeed(
                    extra as ProfileFeedVerticalType, loadState
                )
                Unit
            }
            else ->  {
                val eventBuilder = value as ReportingEventBuilder
                val owner = owner as ProfileFragment
                eventBuilder.apply {
                    // The reason is the localized title string for the report reason held in
                    // extra.
                    reason = owner.getString(
                        with(ProfileFragment) { (extra as UserReportReason).reportReasonTitle() }
                    )
                }
                Unit
            }
        }
}
