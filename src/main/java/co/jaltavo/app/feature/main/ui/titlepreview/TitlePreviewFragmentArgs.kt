/*
 * Holds the preview screen's navigation arguments and rebuilds them from a Bundle. Only title is
 * required; the other three fall back to their defaults when their keys are absent.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.jaltavo.app.core.model.titles.Title
import java.io.Serializable

data class TitlePreviewFragmentArgs(
    val title: Title,
    val srcTitleId: String? = null,
    val relatedUserHandle: String? = null,
    val extendSynopsis: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TitlePreviewFragmentArgs {
            // Set before reading so a Parcelable or Serializable title can be rebuilt with this
            // app's class loader.
            bundle.classLoader = TitlePreviewFragmentArgs::class.java.classLoader
            val title: Title
            if (bundle.containsKey("title")) {
                // Checks at run time that Title can be stored in a Bundle; otherwise reading it is
                // reported as unsupported.
                if (Parcelable::class.java.isAssignableFrom(Title::class.java) ||
                    Serializable::class.java.isAssignableFrom(Title::class.java)
                ) {
                    // A present key mapped to null is rejected just like a missing key.
                    title = bundle["title"] as Title?
                        ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        Title::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // A key present with a null value yields null, the same as an absent key.
            val srcTitleId: String?
            if (bundle.containsKey("srcTitleId")) {
                srcTitleId = bundle.getString("srcTitleId")
            } else {
                srcTitleId = null
            }
            val relatedUserHandle: String?
            if (bundle.containsKey("relatedUserHandle")) {
                relatedUserHandle = bundle.getString("relatedUserHandle")
            } else {
                relatedUserHandle = null
            }
            val extendSynopsis: Boolean
            // getBoolean itself returns false for a missing key, so the explicit default only
            // mirrors it.
            if (bundle.containsKey("extendSynopsis")) {
                extendSynopsis = bundle.getBoolean("extendSynopsis")
            } else {
                extendSynopsis = false
            }
            return TitlePreviewFragmentArgs(title, srcTitleId, relatedUserHandle, extendSynopsis)
        }
    }
}
