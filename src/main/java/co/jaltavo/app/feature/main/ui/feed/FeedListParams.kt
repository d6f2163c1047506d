/*
 * Parcelable sealed arguments that pick which feed list to show: followed or discovered titles, or
 * one user's watched or queued titles. analyticsTab maps each variant and its enum value to an
 * analytics tab. Any enum value outside the two handled for a variant throws.
 */
package co.jaltavo.app.feature.main.ui.feed

import android.os.Parcelable
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.model.comments.FeedFilter
import co.jaltavo.app.core.model.comments.TitleAction
import kotlinx.parcelize.Parcelize
import kotlin.NoWhenBranchMatchedException

sealed class FeedListParams : Parcelable {

  val analyticsTab: AnalyticsTab get() = when(this) {
    is FollowingOrDiscovered -> when (feedFilter) {
      FeedFilter.FOLLOWING -> AnalyticsTab.FEED_FOLLOWING
      FeedFilter.OTHERS -> AnalyticsTab.FEED_DISCOVER
      else -> throw IllegalArgumentException("Unsupported type. Add handling.")
    }

    is WatchedOrQueued -> when (titleAction) {
      TitleAction.WATCHED -> AnalyticsTab.PROFILE_WATCHED
      TitleAction.QUEUED -> AnalyticsTab.PROFILE_QUEUED
      else -> throw NoWhenBranchMatchedException()
    }
  }

  @Parcelize
  class FollowingOrDiscovered(val feedFilter: FeedFilter) :
    FeedListParams()

  @Parcelize
  class WatchedOrQueued(
    val userHandle: String,
    val titleAction: TitleAction,
  ) : FeedListParams()
}
