package co.jaltavo.app.core.ui.poster

import co.jaltavo.app.core.model.titles.Reaction

/**
 * Each subtype only names a size variant and carries the same two fields, so the subtype alone
 * picks the size. Data-class equality also compares the subtype, so equal URL and reaction in
 * different sizes are not equal.
 */
sealed class PosterImage(
    open val posterImageUrl: String?,
    open val reaction: Reaction? = null
) {
    /**
     * Both fields may be null, and the reaction defaults to none.
     */
    data class Small(
        override val posterImageUrl: String?,
        override val reaction: Reaction? = null
    ) : PosterImage(posterImageUrl, reaction)

    data class Default(
        override val posterImageUrl: String?,
        override val reaction: Reaction? = null
    ) : PosterImage(posterImageUrl, reaction)

    data class Large(
        override val posterImageUrl: String?,
        override val reaction: Reaction? = null
    ) : PosterImage(posterImageUrl, reaction)

    data class ExtraSmall(
        override val posterImageUrl: String?,
        override val reaction: Reaction? = null
    ) : PosterImage(posterImageUrl, reaction)

    data class QuarterOfScreenWidth(
        override val posterImageUrl: String?,
        override val reaction: Reaction? = null
    ) : PosterImage(posterImageUrl, reaction)

    data class FypCustomCompact(
        override val posterImageUrl: String?,
        override val reaction: Reaction? = null
    ) : PosterImage(posterImageUrl, reaction)

    data class FypCustomLarge(
        override val posterImageUrl: String?,
        override val reaction: Reaction? = null
    ) : PosterImage(posterImageUrl, reaction)
}
