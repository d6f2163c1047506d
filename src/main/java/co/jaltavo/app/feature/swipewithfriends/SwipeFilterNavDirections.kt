/*
 * Defines two navigation actions in the swipe flow: one opens the filter screen with a
 * showSortBySection flag, and the other opens the room code screen with an optional RoomCode. Each
 * action packs its field into a new Bundle, keyed by the property name, whenever arguments is
 * read. The companion functions are the entry points for building them.
 */
package co.jaltavo.app.feature.swipewithfriends

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.jaltavo.app.core.model.swipewithfriends.RoomCode
import java.io.Serializable

class SwipeFilterNavDirections private constructor() {
    /**
     * The default of true applies only when OpenFilter is constructed directly, because openFilter
     * passes false explicitly.
     */
    data class OpenFilter(val showSortBySection: Boolean = true) : NavDirections {
        override val actionId: Int
            get() = R.id.openFilter

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showSortBySection", this.showSortBySection)
                return result
            }
    }

    data class OpenRoomCode(val roomCode: RoomCode?) : NavDirections {
        override val actionId: Int
            get() = R.id.openRoomCode

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null roomCode still writes the key, with a null value, because both casts
                // target nullable types; if RoomCode is neither Parcelable nor Serializable, this
                // getter throws.
                if (Parcelable::class.java.isAssignableFrom(RoomCode::class.java)) {
                    result.putParcelable("roomCode", this.roomCode as Parcelable?)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(RoomCode::class.java)) {
                        throw UnsupportedOperationException(RoomCode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("roomCode", this.roomCode as Serializable?)
                }

                return result
            }
    }

    companion object {
        fun openFilter(): NavDirections = OpenFilter(false)

        fun openRoomCode(roomCode: RoomCode?): NavDirections = OpenRoomCode(roomCode)
    }
}
