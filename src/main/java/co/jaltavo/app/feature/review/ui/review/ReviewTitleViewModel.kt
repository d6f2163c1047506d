/*
 * View model that carries the title, the optional feed item, the comment and the reporting
 * builder, plus the repositories and use cases that the review sheet calls directly on submit or
 * back.
 */
package co.jaltavo.app.feature.review.ui.review

import app.feed.FeedActions
import usecase.ReactionUpdater
import app.reactions.ResetReactionUseCase
import app.user.api.UserApi
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.domain.activities.repository.StatsUseCase
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.feature.review.ui.base.BaseReviewViewModel

class ReviewTitleViewModel(
    val feedItem: FeedItem?,
    val title: Title,
    val comment: String?,
    val reactionEventBuilder: ReportingEventBuilder?,
    val creationUseCase: ReactionUpdater,
    val commentsRepository: FeedActions,
    val resetReactionUseCase: ResetReactionUseCase,
    val statusUseCase: StatsUseCase,
    val userProfileRepository: UserApi
) : BaseReviewViewModel<Unit>() {

    /**
     * Computed once at construction; when it is true and the feed item is present, the sheet edits
     * that comment instead of creating a reaction.
     */
    val hasFeedItem = feedItem != null
}
