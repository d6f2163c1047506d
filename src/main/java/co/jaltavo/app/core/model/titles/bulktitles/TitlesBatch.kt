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
    /**
     * Lines searched so far.
     */
    val processedTitles: Int get() = countSearched

    /** Lines the pasted list had, the total that the results screen counts against. */
    val totalTitles: Int get() = countInvoked

    /** Lines a title was found for, the rows the results screen lists. */
    val titleCount: Int get() = countFound

    /**
     * Milliseconds before the next poll while the import runs; 0 once it is COMPLETED or CANCELED.
     */
    val pollingDelay: Long get() = if (state == State.PROCESSING) 2000L else 0L

    enum class State {
        PROCESSING,
        COMPLETED,
        CANCELED,
    }
}
