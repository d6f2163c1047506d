package co.jaltavo.app.feature.main.ui.titlepreview

import co.jaltavo.app.core.analytics.events.LoadState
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

/**
 * Rows in display order: title header, synopsis, own review, community activity, similar titles,
 * ad, then the comments feed with its loading, error, empty or footer row.
 */
fun TitlePreviewData.toItems(): List<TitlePreviewItem> = buildList {
    add(TitlePreviewItem.FeedHeader(title))
    if (!title.description.isNullOrEmpty()) add(TitlePreviewItem.About(title))
    myReview?.let { add(TitlePreviewItem.YourReview(it)) }
    communityCommentsFeedStats?.let { add(TitlePreviewItem.LatestActivity(it)) }
    similarTitles?.forEach { add(TitlePreviewItem.SimilarTitle(it)) }
    add(TitlePreviewItem.Ad(title.id))
    add(TitlePreviewItem.FeedHeaderSpacer(title.id))
    add(TitlePreviewItem.FeedHeaderTitle(title.id))

    val comments = commentsState.data
    val loadState = commentsState.loadState
    when {
        // Without any page loaded, the state itself is the feed's only row.
        comments == null -> when (loadState) {
            is LoadState.Error -> add(TitlePreviewItem.ErrorState(loadState.errorType))
            LoadState.Idle -> Unit
            else -> add(TitlePreviewItem.FeedLoadingState)
        }
        comments.isEmpty() -> add(TitlePreviewItem.EmptyState)
        else -> {
            comments.forEach {
                add(
                    when {
                        it.showAsSpoiler -> TitlePreviewItem.SpoilerTitle(it)
                        it is PostItemData.ReviewItemData -> TitlePreviewItem.Comment(it)
                        else -> TitlePreviewItem.Reply(it)
                    }
                )
            }
            // Loading or failing the next page shows below the loaded comments.
            add(
                when (loadState) {
                    is LoadState.Error -> TitlePreviewItem.FooterErrorState(loadState.errorType)
                    LoadState.Idle -> TitlePreviewItem.FeedFooter
                    else -> TitlePreviewItem.FooterLoadingState
                }
            )
        }
    }
}
