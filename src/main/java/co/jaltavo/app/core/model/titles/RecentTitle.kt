/*
 * Holds a recently seen title with an optional poster, release year, release date and last action,
 * and moves it across an Android Parcel. Equality and hashing cover every constructor field, so
 * two instances built from the same values compare equal. writeToParcel and
 * CREATOR.createFromParcel form a pair. Each nullable object or Int is preceded by an Int flag, 0
 * for null and 1 for present, and the reader must consume the values in exactly the order they
 * were written. The nested TitleAction follows the same scheme and is written inline within the
 * enclosing parcel.
 */
package co.jaltavo.app.core.model.titles

import android.os.Parcel
import android.os.Parcelable
import co.jaltavo.app.core.model.users.TitleActionType

class RecentTitle(
    val id: String,
    val title: String,
    val posterImage: Image?,
    val releaseYear: Int?,
    val releaseDate: String?,
    val titleAction: TitleAction?,
) : Parcelable {

    override fun hashCode(): Int {
        // Null fields such as posterImage contribute 0 through Kotlin's nullable hashCode, and the
        // six fields are folded in the same order equals compares them, so equal instances hash
        // alike.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + posterImage.hashCode()
        result = 31 * result + releaseYear.hashCode()
        result = 31 * result + releaseDate.hashCode()
        result = 31 * result + titleAction.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentTitle) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (posterImage != other.posterImage) return false
        if (releaseYear != other.releaseYear) return false
        if (releaseDate != other.releaseDate) return false
        if (titleAction != other.titleAction) return false
        return true
    }

    override fun toString(): String {
        return "RecentTitle(" +
                "id=$id, " +
                "title=$title, " +
                "posterImage=$posterImage, " +
                "releaseYear=$releaseYear, " +
                "releaseDate=$releaseDate, " +
                "titleAction=$titleAction)"
    }

    /**
     * Pairs an optional action type with an optional timestamp string, and is parcelled inside
     * RecentTitle right after the outer presence flag.
     */
    class TitleAction(
        val type: TitleActionType?,
        val timestamp: String?
    ) : Parcelable {

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + timestamp.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TitleAction) return false
            if (type != other.type) return false
            if (timestamp != other.timestamp) return false
            return true
        }

        override fun toString(): String {
            return "TitleAction(" +
                    "type=$type, " +
                    "timestamp=$timestamp)"
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The enum is stored by name behind a flag, so a null type costs one Int and
            // createFromParcel reads the name only when the flag is 1; a name that is not a
            // TitleActionType constant makes valueOf throw IllegalArgumentException.
            if (type == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(type.name)
            }
            dest.writeString(timestamp)
        }

        companion object CREATOR : Parcelable.Creator<TitleAction> {

            override fun createFromParcel(parcel: Parcel) =
                TitleAction(
                    if (parcel.readInt() == 0) null else TitleActionType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<TitleAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)

        if (posterImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            posterImage.writeToParcel(dest, flags)
        }

        // writeInt has no null form, hence the flag: releaseYear 2019 writes 1 then 2019, while
        // null writes only 0.
        if (releaseYear == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(releaseYear)
        }
        dest.writeString(releaseDate)

        if (titleAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            titleAction.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecentTitle> {

        /**
         * Reads fields in the order writeToParcel wrote them; id and title are asserted non-null
         * with !!, so a parcel holding null there throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) =
            RecentTitle(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                posterImage = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                releaseYear = if (parcel.readInt() == 0) null else parcel.readInt(),
                releaseDate = parcel.readString(),
                titleAction = if (parcel.readInt() == 0) null else TitleAction.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<RecentTitle?> {
            return arrayOfNulls(size)
        }
    }
}
