/*
 * Models a full title as shown to the user: images, streaming providers, followers who watched it,
 * the user's reaction, type, genres, release data, rating and optional promotion, tag, top comment
 * and review count. equals and hashCode cover all constructor parameters in the same order.
 * writeToParcel and CREATOR.createFromParcel mirror each other field by field, using an Int 0/1
 * flag before each nullable object, enum or Int and a size prefix before each list. Any field
 * added to one side must therefore be added at the same position on the other. copyWithReaction
 * builds a new instance that differs only in reaction.
 */
package co.jaltavo.app.core.model.titles

import android.os.Parcel
import android.os.Parcelable
import co.jaltavo.app.core.model.feed.TopComment
import co.jaltavo.app.core.model.remoteconfig.Promotion
import co.jaltavo.app.core.model.users.User

class Title(
    val id: String,
    val title: String,
    val description: String?,
    val posterImage: Image?,
    val screenImage: Image?,
    val streamingProviders: List<StreamingProvider>,
    val usersFollowingAndWatched: List<User>,
    val totalUsersFollowingAndWatched: Int,
    var reaction: Reaction?,
    val type: TitleType?,
    val genre: String?,
    val genres: List<String>?,
    val duration: Int,
    val rating: Int,
    val releaseYear: Int?,
    val releaseDate: String?,
    val released: Boolean,
    val trailerUrl: String?,
    val contentRating: ContentRating,
    val promotion: Promotion?,
    val tag: TitleTag?,
    val topComment: TopComment?,
    val writtenReviewsCount: Int?,
) : Parcelable {

    /** Where the title is acted on from (the solo swipe's results set it); not parcelled, not compared. */
    var source: String? = null

    override fun hashCode(): Int {
        // Folds the 23 constructor fields with the multiplier 31; nullable fields hash to 0 when
        // null and lists hash by their elements, and since reaction is a var, assigning it also
        // changes this result.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + posterImage.hashCode()
        result = 31 * result + screenImage.hashCode()
        result = 31 * result + streamingProviders.hashCode()
        result = 31 * result + usersFollowingAndWatched.hashCode()
        result = 31 * result + totalUsersFollowingAndWatched.hashCode()
        result = 31 * result + reaction.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + genre.hashCode()
        result = 31 * result + genres.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + releaseYear.hashCode()
        result = 31 * result + releaseDate.hashCode()
        result = 31 * result + released.hashCode()
        result = 31 * result + trailerUrl.hashCode()
        result = 31 * result + contentRating.hashCode()
        result = 31 * result + promotion.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + topComment.hashCode()
        result = 31 * result + writtenReviewsCount.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Title) return false
        // Checks start with id, so titles with different ids are rejected before the longer fields
        // and lists are compared.
        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (posterImage != other.posterImage) return false
        if (screenImage != other.screenImage) return false
        // List equality is element by element in order, so the same providers in a different order
        // make the titles unequal.
        if (streamingProviders != other.streamingProviders) return false
        if (usersFollowingAndWatched != other.usersFollowingAndWatched) return false
        if (totalUsersFollowingAndWatched != other.totalUsersFollowingAndWatched) return false
        if (reaction != other.reaction) return false
        if (type != other.type) return false
        if (genre != other.genre) return false
        if (genres != other.genres) return false
        if (duration != other.duration) return false
        if (rating != other.rating) return false
        if (releaseYear != other.releaseYear) return false
        if (releaseDate != other.releaseDate) return false
        if (released != other.released) return false
        if (trailerUrl != other.trailerUrl) return false
        if (contentRating != other.contentRating) return false
        if (promotion != other.promotion) return false
        if (tag != other.tag) return false
        if (topComment != other.topComment) return false
        if (writtenReviewsCount != other.writtenReviewsCount) return false
        return true
    }

    override fun toString(): String {
        return "Title(" +
                "id=$id, " +
                "title=$title, " +
                "description=$description, " +
                "posterImage=$posterImage, " +
                "screenImage=$screenImage, " +
                "streamingProviders=$streamingProviders, " +
                "usersFollowingAndWatched=$usersFollowingAndWatched, " +
                "totalUsersFollowingAndWatched=$totalUsersFollowingAndWatched, " +
                "reaction=$reaction, " +
                "type=$type, " +
                "genre=$genre, " +
                "genres=$genres, " +
                "duration=$duration, " +
                "rating=$rating, " +
                "releaseYear=$releaseYear, " +
                "releaseDate=$releaseDate, " +
                "released=$released, " +
                "trailerUrl=$trailerUrl, " +
                "contentRating=$contentRating, " +
                "promotion=$promotion, " +
                "tag=$tag, " +
                "topComment=$topComment, " +
                "writtenReviewsCount=$writtenReviewsCount)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)

        // Each nullable Parcelable is a flag followed by the object's own writeToParcel output
        // inline, so the matching CREATOR reads from the same position.
        if (posterImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            posterImage.writeToParcel(dest, flags)
        }

        if (screenImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            screenImage.writeToParcel(dest, flags)
        }

        // Each list is written as its size followed by its elements; createFromParcel reads the
        // size and then exactly that many entries, so an empty list writes just 0.
        dest.writeInt(streamingProviders.size)
        streamingProviders.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(usersFollowingAndWatched.size)
        usersFollowingAndWatched.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(totalUsersFollowingAndWatched)

        // reaction is a var, so the compiler cannot smart-cast it after the null check and the
        // name is taken through ?.; the flag still ensures a name follows only a 1.
        if (reaction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(reaction?.name)
        }

        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }

        dest.writeString(genre)
        // writeStringList writes a length of -1 for a null list and createStringArrayList turns
        // that back into null, so genres needs no separate flag.
        dest.writeStringList(genres)
        dest.writeInt(duration)
        dest.writeInt(rating)

        if (releaseYear == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(releaseYear)
        }
        dest.writeString(releaseDate)
        // The Boolean is stored as 1 or 0; the reader treats any nonzero Int as true.
        dest.writeInt(if (released) 1 else 0)
        dest.writeString(trailerUrl)
        // contentRating is non-null and written by name without a flag; the reader restores it
        // with valueOf and !!.
        dest.writeString(contentRating.name)

        // promotion, tag and topComment each delegate to their own writeToParcel, whose layout
        // their CREATOR in createFromParcel must mirror.
        if (promotion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promotion.writeToParcel(dest, flags)
        }

        if (tag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tag.writeToParcel(dest, flags)
        }

        if (topComment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            topComment.writeToParcel(dest, flags)
        }

        // This is the last field written, so it must stay last in createFromParcel too: a count of
        // 3 writes 1 then 3.
        if (writtenReviewsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(writtenReviewsCount)
        }
    }

    companion object CREATOR : Parcelable.Creator<Title> {

        /**
         * Named arguments are evaluated in source order, which matches the write order above; each
         * flag read decides whether the following value is consumed, so dropping one flag read
         * shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel) =
            Title(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString(),
                posterImage = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                screenImage = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                streamingProviders = MutableList(parcel.readInt()) {
                    // Builds the list by calling the reader once per index, consuming one
                    // provider's seven strings each time.
                    StreamingProvider.createFromParcel(parcel)
                },
                usersFollowingAndWatched = MutableList(parcel.readInt()) {
                    // Each user is read with User.CREATOR, which must consume exactly what
                    // User.writeToParcel wrote for the same element.
                    User.CREATOR.createFromParcel(parcel)
                },
                totalUsersFollowingAndWatched = parcel.readInt(),
                reaction = if (parcel.readInt() == 0) null else Reaction.valueOf(parcel.readString()!!),
                type = if (parcel.readInt() == 0) null else TitleType.valueOf(parcel.readString()!!),
                genre = parcel.readString(),
                genres = parcel.createStringArrayList(),
                duration = parcel.readInt(),
                rating = parcel.readInt(),
                releaseYear = if (parcel.readInt() == 0) null else parcel.readInt(),
                releaseDate = parcel.readString(),
                released = parcel.readInt() != 0,
                trailerUrl = parcel.readString(),
                contentRating = ContentRating.valueOf(parcel.readString()!!),
                promotion = if (parcel.readInt() == 0) null else Promotion.CREATOR.createFromParcel(
                    parcel
                ),
                tag = if (parcel.readInt() == 0) null else TitleTag.CREATOR.createFromParcel(parcel),
                topComment = if (parcel.readInt() == 0) null else TopComment.CREATOR.createFromParcel(
                    parcel
                ),
                writtenReviewsCount = if (parcel.readInt() == 0) null else parcel.readInt()
            )

        /**
         * Returns an array of the requested size filled with null, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<Title?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun copyWithReaction(reaction: Reaction?, title: Title): Title =
            Title(
                id = title.id,
                title = title.title,
                description = title.description,
                posterImage = title.posterImage,
                screenImage = title.screenImage,
                streamingProviders = title.streamingProviders,
                usersFollowingAndWatched = title.usersFollowingAndWatched,
                totalUsersFollowingAndWatched = title.totalUsersFollowingAndWatched,
                reaction = reaction,
                type = title.type,
                genre = title.genre,
                genres = title.genres,
                duration = title.duration,
                rating = title.rating,
                releaseYear = title.releaseYear,
                releaseDate = title.releaseDate,
                released = title.released,
                trailerUrl = title.trailerUrl,
                contentRating = title.contentRating,
                promotion = title.promotion,
                tag = title.tag,
                topComment = title.topComment,
                writtenReviewsCount = title.writtenReviewsCount
            )
    }
}
