/*
 * Rebuilds the direct recommendation bottom sheet's navigation arguments from a Bundle, reading an
 * optional Title under the "title" key and leaving it null when the key is absent.
 */
package co.jaltavo.app.feature.share.ui.directrecommendation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.jaltavo.app.core.model.titles.Title
import java.io.Serializable

data class DirectRecommendationBottomSheetArgs(val title: Title? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DirectRecommendationBottomSheetArgs {
            // Setting the class loader first lets the bundle unparcel Title objects when they are
            // read.
            bundle.classLoader = DirectRecommendationBottomSheetArgs::class.java.classLoader
            val __title: Title?
            if (bundle.containsKey("title")) {
                // The Title type must be Parcelable or Serializable, or reading fails with
                // UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(Title::class.java) && !Serializable::class.java.isAssignableFrom(Title::class.java)) {
                    throw UnsupportedOperationException(Title::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
                }

                __title = bundle.get("title") as Title?
            } else {
                __title = null
            }
            return DirectRecommendationBottomSheetArgs(__title);
        }
    }
}
