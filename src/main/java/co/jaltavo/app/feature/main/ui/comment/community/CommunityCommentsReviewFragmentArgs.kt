/*
 * Rebuilds the screen's title and feed stats from a navigation Bundle, and requires both keys to
 * be present and non-null. fromBundle reads each key in turn, so a missing title fails before
 * feedStats is looked at. Every failure throws instead of returning a partial object, and a
 * successful call yields both values as read.
 */
package co.jaltavo.app.feature.main.ui.comment.community

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.jaltavo.app.core.model.feed.FeedStats
import co.jaltavo.app.core.model.titles.Title
import java.io.Serializable

data class CommunityCommentsReviewFragmentArgs(
    val title: Title,
    val feedStats: FeedStats,
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommunityCommentsReviewFragmentArgs {
            // Sets the class loader before any get call so that Parcelable values of this app's
            // classes can be unparceled.
            bundle.classLoader = CommunityCommentsReviewFragmentArgs::class.java.classLoader
            val __title: Title?
            if (bundle.containsKey("title")) {
                // This reflection check on the declared type throws UnsupportedOperationException
                // only if Title is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(Title::class.java) ||
                    Serializable::class.java.isAssignableFrom(Title::class.java)
                ) {
                    // The cast throws ClassCastException if the stored value is not a Title.
                    __title = bundle.get("title") as Title?
                } else {
                    throw UnsupportedOperationException(
                        Title::class.java.name +  " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // A key that is present but holds null is rejected like a missing key, with a
                // different message.
                if (__title == null) {
                    throw IllegalArgumentException(
                        "Argument \"title\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"title\" is missing and does not have an android:defaultValue"
                )
            }

            val __feedStats: FeedStats?
            if (bundle.containsKey("feedStats")) {
                if (Parcelable::class.java.isAssignableFrom(FeedStats::class.java) ||
                    Serializable::class.java.isAssignableFrom(FeedStats::class.java)
                ) {
                    __feedStats = bundle.get("feedStats") as FeedStats?
                } else {
                    throw UnsupportedOperationException(
                        FeedStats::class.java.name +  " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                if (__feedStats == null) {
                    throw IllegalArgumentException(
                        "Argument \"feedStats\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"feedStats\" is missing and does not have an android:defaultValue"
                )
            }


            // Both values are non-null here by smart cast.
            return CommunityCommentsReviewFragmentArgs(__title, __feedStats)
        }
    }

}
