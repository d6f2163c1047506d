/*
 * Rebuilds the dialog's arguments from a Bundle. The "roomCode" key must be present, though its
 * value may be null. A missing key throws IllegalArgumentException, and a RoomCode type that is
 * neither Parcelable nor Serializable throws UnsupportedOperationException.
 */
package co.jaltavo.app.swipewithfriends.roomcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.jaltavo.app.core.model.swipewithfriends.RoomCode
import java.io.Serializable

/**
 * RoomCodeBottomSheetDialog args.
 */
public data class RoomCodeBottomSheetDialogArgs(
  public val roomCode: RoomCode?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RoomCodeBottomSheetDialogArgs {
      // The class loader is set before reading so a parcelled RoomCode can be unpacked.
      bundle.setClassLoader(RoomCodeBottomSheetDialogArgs::class.java.classLoader)
      val __roomCode : RoomCode?
      if (bundle.containsKey("roomCode")) {
        if (Parcelable::class.java.isAssignableFrom(RoomCode::class.java) ||
            Serializable::class.java.isAssignableFrom(RoomCode::class.java)) {
          __roomCode = bundle.get("roomCode") as RoomCode?
        } else {
          throw UnsupportedOperationException(RoomCode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"roomCode\" is missing and does not have an android:defaultValue")
      }
      return RoomCodeBottomSheetDialogArgs(__roomCode)
    }
  }
}
