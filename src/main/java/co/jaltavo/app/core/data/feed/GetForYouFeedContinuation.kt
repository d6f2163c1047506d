package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.data.comments.toFeedPage
import co.jaltavo.app.core.model.comments.ForYouPage

/**
 * Body of getForYouFeed; the repository is kept across the suspension for its promotions.
 */
internal suspend fun FeedRepositoryImpl.getForYouFeedBody(page: ForYouPage, cursor: String?) =
    execute { getForYouFeedRequest(page, cursor) }
        .toFeedPage(addPromoToFeed = true, promotions = promotionsUseCase.promotions())
