/*
 * Reads the results screen's navigation arguments from a Bundle. Each argument falls back to its
 * default when its key is missing: importFinished becomes false and titlesBatch becomes null.
 */
package co.jaltavo.app.feature.copypaste.ui.results

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.jaltavo.app.core.model.titles.bulktitles.TitlesBatch
import java.io.Serializable

public data class ResultsFragmentArgs(
  public val importFinished: Boolean = false,
  public val titlesBatch: TitlesBatch? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ResultsFragmentArgs {
      // Set before reading so that a parcelable TitlesBatch can be rebuilt with this module's
      // classes.
      bundle.classLoader = ResultsFragmentArgs::class.java.classLoader
      val __importFinished : Boolean
      if (bundle.containsKey("importFinished")) {
        __importFinished = bundle.getBoolean("importFinished")
      } else {
        __importFinished = false
      }
      val __titlesBatch : TitlesBatch?
      if (bundle.containsKey("titlesBatch")) {
        // Checked at runtime against the class. A TitlesBatch that is neither Parcelable nor
        // Serializable makes any bundle holding the key throw.
        if (Parcelable::class.java.isAssignableFrom(TitlesBatch::class.java) ||
            Serializable::class.java.isAssignableFrom(TitlesBatch::class.java)) {
          // A stored null passes the cast and gives a null batch.
          __titlesBatch = bundle.get("titlesBatch") as TitlesBatch?
        } else {
          throw UnsupportedOperationException(TitlesBatch::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __titlesBatch = null
      }
      return ResultsFragmentArgs(__importFinished, __titlesBatch)
    }
  }
}
