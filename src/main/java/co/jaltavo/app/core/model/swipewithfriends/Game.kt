/*
 * Game is a Parcelable pairing a game id with two users, the owner and the collaborator.
 * writeToParcel and CREATOR.createFromParcel must handle fields in the same order: the id, then
 * the owner, then the collaborator. Each user is written and read by User's own parcel code.
 */
package co.jaltavo.app.core.model.swipewithfriends

import android.os.Parcel
import android.os.Parcelable
import co.jaltavo.app.core.model.users.User

data class Game(
    val gameId: Int,
    val gameOwner: User,
    val collaborator: User,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The int goes first because createFromParcel reads it before either user.
            writeInt(gameId)
            gameOwner.writeToParcel(dest, flags)
            collaborator.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Game> = object : Parcelable.Creator<Game> {
            override fun createFromParcel(source: Parcel): Game {
                // Kotlin evaluates arguments in the order they are written, so gameOwner takes the
                // first user in the parcel. Swapping these lines would swap owner and
                // collaborator.
                return Game(
                    gameId = source.readInt(),
                    gameOwner = User.CREATOR.createFromParcel(source),
                    collaborator = User.CREATOR.createFromParcel(source),
                )
            }

            override fun newArray(size: Int): Array<Game?> {
                return arrayOfNulls(size)
            }
        }
    }
}
