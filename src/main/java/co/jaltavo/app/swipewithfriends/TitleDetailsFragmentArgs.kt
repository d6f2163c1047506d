/*
 * Holds the title details destination's arguments and writes them into a Bundle keyed by property
 * name. The context enum is stored as a Serializable value.
 */
package co.jaltavo.app.swipewithfriends

import android.os.Bundle
import androidx.core.os.bundleOf

/** Arguments of the title details destination. */
data class TitleDetailsFragmentArgs(
    val mediaType: String,
    val titleId: String,
    val commingFromSearch: Boolean,
    val context: MixpanelContext.Swipe,
) {
    fun toBundle(): Bundle = bundleOf(
        "mediaType" to mediaType,
        "titleId" to titleId,
        "commingFromSearch" to commingFromSearch,
        "context" to context,
    )
}
