/*
 * Builds a Title whose nested values include a User, a StreamingProvider, a Promotion, a TitleTag
 * and a TopComment, with both null and non-null optional fields. It writes the title to a Parcel,
 * rewinds, reads it back through Title.CREATOR and compares the two with equals.
 */
package co.jaltavo.app.core.model.titles

import android.app.Application
import android.os.Parcel
import co.jaltavo.app.core.model.feed.TopComment
import co.jaltavo.app.core.model.remoteconfig.Promotion
import co.jaltavo.app.core.model.users.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A title travels between screens as a navigation argument: its hand-written parcel code must restore it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TitleParcelTest {

    @Test
    fun titleWithNestedUsersTagAndCommentSurvivesTheParcel() {
        // The same User appears in usersFollowingAndWatched and as the top comment's author, so
        // both nested copies must come back equal.
        val friend = User(handle = "ana", displayName = "Ana", isVerified = true, status = User.Status.FOLLOW_BACK)
        val title = Title(
            id = "t1", title = "Dune", description = "Desert", posterImage = Image("https://img/p.png", 1.5),
            screenImage = null,
            streamingProviders = listOf(
                StreamingProvider("p1", "https://watch", "SUBSCRIPTION", ServiceOffer.PAYABLE, "i.png", "g.png", "Flix"),
            ),
            usersFollowingAndWatched = listOf(friend), totalUsersFollowingAndWatched = 3, reaction = Reaction.LOVE,
            type = TitleType.MOVIE, genre = "Sci-fi", genres = listOf("Sci-fi", "Drama"), duration = 155, rating = 8,
            releaseYear = 2021, releaseDate = "2021-10-22", released = true, trailerUrl = null,
            contentRating = ContentRating.PG_13,
            promotion = Promotion("t1", "spring", true, false, null),
            tag = TitleTag(1, "TOP10", null, "Top 10", "#FF0000", "top", null, false, null, false, Reaction.QUEUE),
            topComment = TopComment(spoiler = true, comment = "Great", user = friend),
            writtenReviewsCount = 7,
        )

        val parcel = Parcel.obtain()
        title.writeToParcel(parcel, 0)
        // Rewinds to the start; without it, createFromParcel would begin reading after the written
        // data.
        parcel.setDataPosition(0)
        val restored = Title.CREATOR.createFromParcel(parcel)
        // Recycled only after restored is built, since reading needs the parcel's data.
        parcel.recycle()

        assertEquals(title, restored)
        // Checks the author nested inside topComment on its own, apart from the whole-title
        // equality above.
        assertEquals(friend, restored.topComment?.user)
    }
}
