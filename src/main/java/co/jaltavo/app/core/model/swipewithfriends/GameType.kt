/*
 * Sealed set of game types parcelled by Parcelize. Solo groups DefaultSolo and TimedSolo, whose
 * duration defaults to 30.
 */
package co.jaltavo.app.core.model.swipewithfriends

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class GameType : Parcelable {
    @Parcelize
    data object Host : GameType()

    @Parcelize
    data object Collaborator : GameType()

    sealed class Solo : GameType() {
        @Parcelize
        data object DefaultSolo : Solo()

        @Parcelize
        data class TimedSolo(val duration: Int = 30) : Solo()
    }
}
