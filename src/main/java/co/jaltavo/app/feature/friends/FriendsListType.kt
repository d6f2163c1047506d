package co.jaltavo.app.feature.friends

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The friends tab's lists, in chip and page order; resId is the chip's label.
 */
@Parcelize
enum class FriendsListType(val resId: Int) : Parcelable {
    RECENT(R.string.friends_list_recent),
    SUGGESTED(R.string.friends_list_suggested),
    CONTACTS(R.string.friends_list_contacts)
}
