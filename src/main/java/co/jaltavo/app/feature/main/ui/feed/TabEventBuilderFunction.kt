/*
 * Fills a reporting builder for the tab-end event with the tab, the duration and, for
 * watched-or-queued feeds, the source user handle.
 */
package co.jaltavo.app.feature.main.ui.feed

import co.jaltavo.app.core.analytics.ReportingEventBuilder

internal class TabEventBuilderFunction(
    val receiver: FeedListFragment,
    val duration: Long,
) : (ReportingEventBuilder) -> ReportingEventBuilder {
  override fun invoke(p1: ReportingEventBuilder): ReportingEventBuilder {
    return p1.apply {
      receiver.params.let { if (it is FeedListParams.WatchedOrQueued) sourceUserId = it.userHandle }
      // Durations beyond Int range wrap when converted with toInt.
      durationMs = duration.toInt()
      tab = receiver.params.analyticsTab
    }
  }
}
