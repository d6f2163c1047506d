/*
 * Describes the move from the paste screen to the results screen. It carries the action id and,
 * each time arguments is read, packs importFinished and the optional batch into a new Bundle.
 */
package co.jaltavo.app.feature.copypaste.ui.paste

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.jaltavo.app.core.model.titles.bulktitles.TitlesBatch
import co.jaltavo.app.feature.copypaste.R
import java.io.Serializable

public class PasteFragmentDirections private constructor() {
    public data class OpenResults(
        public val importFinished: Boolean = false,
        public val titlesBatch: TitlesBatch? = null,
    ) : NavDirections {
        override public val actionId: Int = R.id.openResultsAction

        override public val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putBoolean("importFinished", this.importFinished)
                // The batch is stored as Parcelable when TitlesBatch implements it, otherwise as
                // Serializable. If it is neither, only importFinished is put. A null batch is
                // still written under its key as null.
                if (Parcelable::class.java.isAssignableFrom(TitlesBatch::class.java)) {
                    result.putParcelable("titlesBatch", this.titlesBatch as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TitlesBatch::class.java)) {
                    result.putSerializable("titlesBatch", this.titlesBatch as Serializable?)
                }
                return result
            }
    }

    public companion object {
        /**
         * With no arguments this gives importFinished false and no batch.
         */
        public fun openResults(importFinished: Boolean = false, titlesBatch: TitlesBatch? = null): NavDirections =
            OpenResults(importFinished, titlesBatch)
    }
}
