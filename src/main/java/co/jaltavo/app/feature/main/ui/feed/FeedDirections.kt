/*
 * Builds the navigation action that opens sharing from the feed, packing the share parameters into
 * the argument bundle under the "params" key.
 */
package co.jaltavo.app.feature.main.ui.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.jaltavo.app.core.ui.share.ShareParams
import co.jaltavo.app.feature.main.R
import java.io.Serializable

class FeedDirections private constructor() {
    data class OpenShare(val params: ShareParams) : NavDirections {
      override val arguments: Bundle get() = Bundle().apply {
        // The type is checked at run time on each read of arguments: Parcelable is tried before
        // Serializable, and a type that is neither throws when the bundle is built, not when
        // OpenShare is created.
        if (Parcelable::class.java.isAssignableFrom(ShareParams::class.java)) {
          putParcelable("params", this@OpenShare.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShareParams::class.java)) {
          putSerializable("params", this@OpenShare.params as Serializable)
        } else {
          throw UnsupportedOperationException(ShareParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }

      override val actionId: Int get() = R.id.open_share_action
    }

    companion object {
        fun openShareAction(params: ShareParams): NavDirections = OpenShare(params)
    }
}
