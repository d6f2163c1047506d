package events

import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.feed.FeedStats
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Profile feed stats and the filters they were loaded with, shared between the profile screen's
 * view models.
 */
object EventBus {
    val feedItems = MutableSharedFlow<FeedStats>()
    val feedState = MutableSharedFlow<List<Filter>>()
}
