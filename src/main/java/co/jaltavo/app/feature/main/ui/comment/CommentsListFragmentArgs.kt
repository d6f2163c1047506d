/*
 * Rebuilds the comment screen's navigation arguments from a Bundle. title and feedId are required
 * and throw IllegalArgumentException when absent, while userHandle falls back to null.
 */
package co.jaltavo.app.feature.main.ui.comment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.jaltavo.app.core.model.titles.Title
import java.io.Serializable

/**
 * Use this instance to query navigation arguments passed from the navigation graph
 */
data class CommentsListFragmentArgs(
  val title: Title,
  val feedId: Long,
  val userHandle: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CommentsListFragmentArgs {
      // The class loader must be set before title is read so that a Parcelable Title can be
      // unmarshalled.
      bundle.classLoader = CommentsListFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("title")) {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val title: Title?
      if (Parcelable::class.java.isAssignableFrom(Title::class.java) ||
          Serializable::class.java.isAssignableFrom(Title::class.java)) {
        title = bundle.get("title") as Title?
      } else {
        throw UnsupportedOperationException(Title::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key that is present but holds null still fails here, since title is non-null in the data
      // class.
      if(title == null) throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
      val userHandle : String? = if (bundle.containsKey("userHandle")) {
        bundle.getString("userHandle")
      } else {
        null
      }
      // The containsKey check matters because getLong returns 0 for a missing key, which would
      // otherwise pass silently as a feed id.
      if (!bundle.containsKey("feedId")) {
        throw IllegalArgumentException("Required argument \"feedId\" is missing and does not have an android:defaultValue")
      }
      val feedId = bundle.getLong("feedId")
      return CommentsListFragmentArgs(title, feedId, userHandle)
    }
  }
}
