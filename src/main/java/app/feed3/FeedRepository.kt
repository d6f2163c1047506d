package app.feed3

import app.activity.Activity2
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import kotlinx.coroutines.flow.K_2

/**
 * Repository
 */
internal interface FeedRepository {
    fun observeState(): K_2<*>
    fun observeFeed(): K_2<*>
    suspend fun fetchPage(page: Int, cursor: String?): Any?
    suspend fun fetchTitleDetails(titleId: Long, type: String): Any?
    fun onSourceSelected(item: Activity2.FeedActivity.TitleLikedActivity)
    fun logEvent(item: Activity2.FeedActivity, event: ReportingEventBuilder)
    fun showMessage(item: Activity2.FeedActivity, text: String)
}
