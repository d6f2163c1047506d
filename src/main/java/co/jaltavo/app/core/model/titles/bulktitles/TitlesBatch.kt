package co.jaltavo.app.core.model.titles.bulktitles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * State and counters of a pasted-list import. The import is still running until the state is
 * COMPLETED or CANCELED.
 */
@Parcelize
data class TitlesBatch(
    val id: String,
    val state: State,
    val countImported: Int,
    val countSearched: Int,
    val countFound: Int,
    val countInvoked: Int,
) : Parcelable {
    enum class State {
        PROCESSING,
        COMPLETED,
        CANCELED,
    }
}
