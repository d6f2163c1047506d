/*
 * Wraps one handle string as a mention for the Spyglass library, using that string as suggestion
 * text, display text in every mode and, through its hash code, the suggestion id. Parceling writes
 * and reads back only the handle.
 */
package co.jaltavo.app.core.ui.commentinput

import android.os.Parcel
import android.os.Parcelable
import com.linkedin.android.spyglass.mentions.Mentionable

class CommentMention(val handle: String) : Mentionable {

  override fun getSuggestiblePrimaryText(): String {
    return handle
  }

  override fun getDeleteStyle(): Mentionable.MentionDeleteStyle {
    return Mentionable.MentionDeleteStyle.FULL_DELETE
  }

  override fun getSuggestibleId(): Int = handle.hashCode()

  override fun getTextForDisplayMode(mode: Mentionable.MentionDisplayMode): String {
    return handle
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(handle)
  }

  companion object CREATOR : Parcelable.Creator<CommentMention> {
    /**
     * Reads back the single string that writeToParcel wrote; a null there throws instead of
     * building a mention with no handle.
     */
    override fun createFromParcel(parcel: Parcel) =
      CommentMention(handle = parcel.readString()!!)

    override fun newArray(size: Int): Array<CommentMention?> {
      return arrayOfNulls(size)
    }
  }
}
