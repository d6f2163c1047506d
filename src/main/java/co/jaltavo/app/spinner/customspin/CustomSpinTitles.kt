/*
 * Holds a nullable list of titles plus a select-all flag, and carries them through a Parcel.
 */
package co.jaltavo.app.spinner.customspin

import android.os.Parcel
import android.os.Parcelable
import co.jaltavo.app.core.model.titles.Title

data class CustomSpinTitles(
  val titles: List<Title>?,
  val hasSelectedAll: Boolean
) : Parcelable {
  override fun describeContents(): Int {
    // No file descriptors are written
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Parcel layout: an int flag (0 for a null list, 1 for a list), then the size and each title,
    // then hasSelectedAll as 0 or 1. createFromParcel reads the fields in this same order, so the
    // two must change together.
    if (titles == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(titles.size)
      titles.forEach {
        dest.writeParcelable(it, flags)
      }
    }
    dest.writeInt(if (hasSelectedAll) 1 else 0)
  }

  /**
   * Equal when hasSelectedAll matches and both hold the same set of title ids; two null title
   * lists compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is CustomSpinTitles) {
      return false
    }
    if (hasSelectedAll != other.hasSelectedAll) {
      return false
    }
    // Compares sets of ids, so order and duplicates are ignored: [A, A, B] equals [B, A]. A null
    // list does not equal an empty list, because null is not equal to emptySet.
    return titles?.map { it.id }?.toSet() == other.titles?.map { it.id }?.toSet()
  }

  /**
   * Hashes the same id set that equals compares, so equal objects get equal hashes.
   */
  override fun hashCode() = 31 * (titles?.map { it.id }?.toSet()?.hashCode() ?: 0) + hasSelectedAll.hashCode()

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<CustomSpinTitles> = object : Parcelable.Creator<CustomSpinTitles> {
      override fun createFromParcel(parcel: Parcel) = CustomSpinTitles(
        titles = if (parcel.readInt() == 0) {
          null
        } else {
          val size = parcel.readInt()
          var index = 0
          val outList = ArrayList<Parcelable?>(size)
          while (index < size) {
            // readParcelable may yield null entries, and the unchecked cast below does not check
            // them.
            outList += parcel.readParcelable<Parcelable>(CustomSpinTitles::class.java.classLoader)
            index++
          }
          @Suppress("UNCHECKED_CAST")
          (outList as List<Title>)
        },
        hasSelectedAll = parcel.readInt() != 0
      )

      override fun newArray(size: Int): Array<CustomSpinTitles?> = arrayOfNulls(size)
    }
  }
}
