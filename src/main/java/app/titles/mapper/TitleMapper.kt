/*
 * Assembles the Title domain model from a TitleApi record and hands images, providers, users, tags
 * and top comments to their own mappers. Callers can override the user's reaction, supply
 * remote-config promotions and choose the poster size. The debug flag from Koin decides whether
 * promotions hidden in production may still be shown.
 */
package app.titles.mapper

import co.jaltavo.app.core.data.titles.model.TitleApi
import co.jaltavo.app.core.model.common.ImageDimension
import co.jaltavo.app.core.model.remoteconfig.Promotion
import co.jaltavo.app.core.model.titles.ContentRating
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.TitleType
import mappers.TopCommentMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import usermapping.UserMapper

object TitleMapper : KoinComponent {

    /**
     * Read from Koin when the object is first used, so the isDebugBuild definition must exist by
     * then.
     */
    private val isDebugBuild: Boolean = get(named("isDebugBuild"))

    /**
     * A passed currentUserAction takes priority over the record's own value. A null follower list
     * becomes empty, and released is true only for an explicit true. An unmatched type gives null.
     * A missing content rating becomes UNKNOWN, while an unknown rating name makes valueOf throw.
     * A non-empty trailer URL gets &min_fragment_length=TWO appended. Only the first promotion
     * with this title id is checked, and it is dropped unless it is active and either the build is
     * a debug build or showOnProduction is set.
     */
    fun toTitle(
        input: TitleApi,
        currentUserAction: String? = null,
        promotions: List<Promotion>? = null,
        posterImageDimension: ImageDimension = ImageDimension.HEIGHT_SMALL
    ): Title = Title(
        id = input.id,
        title = input.title,
        description = input.description,
        posterImage = input.posterImage?.let {
            ImageMapper.toImage(it, posterImageDimension)
        },
        screenImage = input.screenCaptures.firstOrNull()?.let {
            // Only the first screen capture is used, and always at the small size.
            ImageMapper.toSmallImage(it)
        },
        streamingProviders = input.streamingProviders.map { streamingProviderDto ->
            StreamingProviderMapper.toStreamingProvider(streamingProviderDto)
        },
        usersFollowingAndWatched = input.usersFollowingAndWatched?.map { userResponse ->
            UserMapper.toUser(userResponse, null)
        }.orEmpty(),
        totalUsersFollowingAndWatched = input.totalUsersFollowingAndWatched,
        reaction = Reaction.fromValue(currentUserAction ?: input.currentUserAction),
        type = TitleType.entries.firstOrNull { it.value == input.type },
        genre = input.genre,
        genres = input.genres,
        duration = input.duration,
        rating = input.rating,
        releaseYear = input.releaseYear,
        releaseDate = input.releaseDate,
        released = input.released == true,
        trailerUrl = input.trailerVideo?.url.let { url ->
            if (!url.isNullOrEmpty()) "$url&min_fragment_length=TWO" else url
        },
        contentRating = input.contentRating?.name?.let { contentRatingName ->
            ContentRating.valueOf(contentRatingName)
        } ?: ContentRating.UNKNOWN,
        promotion = promotions?.let { allPromotions ->
            allPromotions.firstOrNull { it.titleId == input.id }
                ?.takeIf { it.isPromotionActive && (isDebugBuild || it.showOnProduction) }
        },
        tag = input.includes?.titleTag?.let { titleTagDto ->
            TitleTagMapper.toTitleTag(titleTagDto)
        },
        topComment = input.includes?.topComment?.let { topComment ->
            TopCommentMapper.transform(topComment)
        },
        writtenReviewsCount = input.includes?.totalReviews
    )
}
