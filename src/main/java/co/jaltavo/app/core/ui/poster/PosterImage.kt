/*
 * Models a poster image as one of several variants, each holding an optional image URL and an
 * optional reaction that defaults to null. All variants have the same two fields and differ only
 * in their type, so the subtype itself is what tells one variant from another.
 */
package co.jaltavo.app.core.ui.poster

import co.jaltavo.app.core.model.titles.Reaction

/**
 * Both properties are open so that each data class can redeclare them in its constructor; that is
 * what gives each subtype generated equality and copy over the URL and the reaction.
 */
sealed class PosterImage(
    open val posterImageUrl: String?,
    open val reaction: Reaction? = null
) {
    /**
     * Two variants with the same URL and reaction but different subtypes are never equal, because
     * data class equality also compares the class.
     */
    data class SmallPosterImage(
        override val posterImageUrl: String?,
        override val reaction: Reaction? = null
    ) : PosterImage(posterImageUrl, reaction)

    data class DefaultPosterImage(
        override val posterImageUrl: String?,
        override val reaction: Reaction? = null
    ) : PosterImage(posterImageUrl, reaction)

    data class LargePosterImage(
        override val posterImageUrl: String?,
        override val reaction: Reaction? = null
    ) : PosterImage(posterImageUrl, reaction)

    data class ExtraSmallPosterImage(
        override val posterImageUrl: String?,
        override val reaction: Reaction? = null
    ) : PosterImage(posterImageUrl, reaction)

    data class QuarterOfScreenWidthPosterImage(
        override val posterImageUrl: String?,
        override val reaction: Reaction? = null
    ) : PosterImage(posterImageUrl, reaction)

    data class FypCustomCompactPosterImage(
        override val posterImageUrl: String?,
        override val reaction: Reaction? = null
    ) : PosterImage(posterImageUrl, reaction)

    data class FypCustomLargePosterImage(
        override val posterImageUrl: String?,
        override val reaction: Reaction? = null
    ) : PosterImage(posterImageUrl, reaction)
}
