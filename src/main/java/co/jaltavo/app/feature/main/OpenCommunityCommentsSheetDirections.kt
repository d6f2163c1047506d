/*
 * Describes the navigation action that opens the community comments sheet, packing the title,
 * feedId and userHandle into a Bundle under those same key names. Callers get instances through
 * newAction, and the navigation library reads actionId and arguments from them.
 */
package co.jaltavo.app.feature.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.jaltavo.app.core.model.titles.Title
import java.io.Serializable

class OpenCommunityCommentsSheetDirections private constructor() {
  data class OpenCommunityCommentsSheet(
    val title: Title,
    val feedId: Long,
    val userHandle: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.openCommunityCommentsSheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test runs on the declared Title class, not on the runtime object, so every call
        // takes the same branch. An enum Title goes through putSerializable.
        if (Parcelable::class.java.isAssignableFrom(Title::class.java)) {
          result.putParcelable("title", this.title as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Title::class.java)) {
          result.putSerializable("title", this.title as Serializable)
        } else {
          throw UnsupportedOperationException(Title::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null userHandle is still stored under its key, as a null string.
        result.putString("userHandle", this.userHandle)
        result.putLong("feedId", this.feedId)
        return result
      }

    override fun hashCode(): Int {
      // This mixes the same three fields that equals compares, using a multiplier of 31. For
      // example, a title hash of 1, a feedId of 2 and a null userHandle give 31*(31*1+2)+0 = 1023.
      var result = title.hashCode()
      result = 31 * result + feedId.hashCode()
      result = 31 * result + (userHandle?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OpenCommunityCommentsSheet) return false
      if (title != other.title) return false
      if (feedId != other.feedId) return false
      if (userHandle != other.userHandle) return false
      return true
    }
  }

  companion object {
    fun newAction(
      title: Title,
      feedId: Long,
      userHandle: String? = null
    ): NavDirections = OpenCommunityCommentsSheet(title, feedId, userHandle)
  }
}
