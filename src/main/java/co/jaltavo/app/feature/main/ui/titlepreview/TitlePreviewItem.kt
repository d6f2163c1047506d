/*
 * A sealed set of row kinds for one title's preview list. Content rows carry the data they show,
 * while the loading, footer and empty rows are singleton objects with no payload. Because the
 * hierarchy is sealed, a when over it can be exhaustive without an else.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.postitem.PostItemData2 as PostItemData
import feedstats.CommunityFeedStats

/**
 * One row of the title preview list; TitlePreviewFragment.createData maps each row to its Epoxy
 * models.
 */
sealed class TitlePreviewItem {
    data class ErrorState(val errorType: ErrorType) : TitlePreviewItem()
    data class FeedHeader(val title: Title) : TitlePreviewItem()
    data class FeedHeaderSpacer(val titleId: String) : TitlePreviewItem()
    data class FeedHeaderTitle(val titleId: String) : TitlePreviewItem()
    data class Ad(val adId: String) : TitlePreviewItem()
    data class SimilarTitle(val title: Title) : TitlePreviewItem()
    /**
     * Comment, Reply and SpoilerTitle carry the same PostItemData2 type, imported here as
     * PostItemData; only the subclass tells them apart.
     */
    data class Comment(val post: PostItemData) : TitlePreviewItem()
    data class YourReview(val review: PostItemData.ReviewItemData) : TitlePreviewItem()
    data class Reply(val post: PostItemData) : TitlePreviewItem()
    data class SpoilerTitle(val post: PostItemData) : TitlePreviewItem()
    data class LatestActivity(val stats: CommunityFeedStats) : TitlePreviewItem()
    data class About(val title: Title) : TitlePreviewItem()
    object FeedLoadingState : TitlePreviewItem()
    object FooterLoadingState : TitlePreviewItem()
    data class FooterErrorState(val errorType: ErrorType) : TitlePreviewItem()
    object FeedFooter : TitlePreviewItem()
    object EmptyState : TitlePreviewItem()
}

