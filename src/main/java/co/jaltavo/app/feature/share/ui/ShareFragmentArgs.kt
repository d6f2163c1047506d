/*
 * Holds the required navigation argument "params". fromBundle reads it back from a Bundle and
 * throws if it is missing, null or of an unsupported type.
 */
package co.jaltavo.app.feature.share.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.jaltavo.app.core.ui.share.ShareParams
import java.io.Serializable

public data class ShareFragmentArgs(
  public val params: ShareParams,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ShareFragmentArgs {
      // The classloader is set so the stored ShareParams can be unmarshalled with the app's own
      // classes.
      bundle.classLoader = ShareFragmentArgs::class.java.classLoader
      val __params : ShareParams?
      if (bundle.containsKey("params")) {
        // Reading only proceeds if ShareParams implements Parcelable or Serializable. Otherwise it
        // throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ShareParams::class.java) ||
            Serializable::class.java.isAssignableFrom(ShareParams::class.java)) {
          __params = bundle.get("params") as ShareParams?
        } else {
          throw UnsupportedOperationException(ShareParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected with IllegalArgumentException.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key also throws, because there is no default value.
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return ShareFragmentArgs(__params)
    }
  }
}
