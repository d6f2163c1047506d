/*
 * Bundles a title and the load state of its comment items with optional similar titles, own review
 * and feed statistics into one immutable value.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.model.feed.FeedStats
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.postitem.PostItemData2 as PostItemData
import feedstats.CommunityFeedStats

/**
 * Every field after commentsState defaults to null, so only title and commentsState are required
 * and extras can be added later through copy().
 */
data class TitlePreviewData(
    val title: Title,
    val commentsState: ContentState<PostItemData>,
    val similarTitles: List<Title>? = null,
    val myReview: PostItemData.ReviewItemData? = null,
    val feedStats: FeedStats? = null,
    val communityCommentsFeedStats: CommunityFeedStats? = null
)
