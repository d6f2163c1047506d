/*
 * Holds one profile feed tab: its vertical type, optional feed stats, and filters that stay null
 * unless supplied.
 */
package co.jaltavo.app.feature.main.ui.profile

import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.feed.FeedStats

data class ProfileFeedTab(
    val type: ProfileFeedVerticalType,
    val feedStats: FeedStats?,
    val filters: List<Filter>? = null,
)
