/*
 * Holds a user profile for the screens and carries it through a Parcel with hand-written
 * Parcelable code. writeToParcel writes all 33 fields with Parcel.writeValue, and CREATOR reads
 * them back with readValue in the same order, passing them by position to the constructor. The two
 * orders and the constructor's order must stay in step, or values land in the wrong fields. status
 * and simpleStatus are the only mutable fields, and both start as NONE.
 */
package co.jaltavo.app.core.model.users

import android.os.Parcel
import android.os.Parcelable
import co.jaltavo.app.core.model.common.Country
import co.jaltavo.app.core.model.titles.RecentTitle
import co.jaltavo.app.core.model.userprofile.Gender

/** A user profile as the screens show it; built from the API's user by the user mapper. */
data class User(
    val handle: String = "",
    val displayName: String = "",
    val title: String? = null,
    val isVerified: Boolean = false,
    val verificationType: VerificationType? = null,
    val pictureUrl: String? = null,
    val followersCount: Int = 0,
    val followingCount: Int = 0,
    val gender: Gender? = null,
    val bio: String? = null,
    val yearOfBirth: Int? = null,
    val email: String? = null,
    val isCurrentUser: Boolean = false,
    var status: Status = Status.NONE,
    var simpleStatus: Status = Status.NONE,
    val blocking: Boolean = false,
    val title2: String? = null,
    val ownedBadgeCounter: Int? = null,
    val queueQuotient: Int? = null,
    val watchStreakCount: Int? = null,
    val mutualFriends: MutualFriends? = null,
    val selectedCountry: Country? = null,
    val suggestedCountry: Country? = null,
    val showSuggestedCountryPrompt: Boolean = false,
    val newTitleAction: TitleActionType? = null,
    val recentTitles: List<RecentTitle>? = null,
    val phoneNumber: String? = null,
    val phoneCountryCode: String? = null,
    val country: String? = null,
    val titleContext: TitleContext = TitleContext(),
    val timeZone: String? = null,
    val countryCode: String? = null,
    val id: String? = null,
) : Parcelable {

    /**
     * The viewed user's relationship to the current user, as held by status and simpleStatus.
     */
    enum class Status { NONE, FOLLOWING, FOLLOWER, FOLLOW_BACK, BLOCKED, SELECTED }

    override fun describeContents() = 0

    /** Every field in declaration order, each as Parcel.writeValue writes it. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here must match the constructor's parameters, because createFromParcel passes
        // values by position. Every value must be of a type writeValue accepts, and adding a field
        // means adding it both here and as one more next() call.
        listOf(
            handle, displayName, title, isVerified, verificationType, pictureUrl, followersCount,
            followingCount, gender, bio, yearOfBirth, email, isCurrentUser, status, simpleStatus, blocking,
            title2, ownedBadgeCounter, queueQuotient, watchStreakCount, mutualFriends, selectedCountry,
            suggestedCountry, showSuggestedCountryPrompt, newTitleAction, recentTitles, phoneNumber,
            phoneCountryCode, country, titleContext, timeZone, countryCode, id,
        ).forEach(dest::writeValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            // The unchecked cast relies on the write order, and readValue(ClassLoader) is the
            // deprecated overload.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun createFromParcel(source: Parcel): User {
                // With User's class loader, readValue can resolve the app's own field types.
                val loader = User::class.java.classLoader
                // Each call reads the next value; because the cast is unchecked, a wrong type only
                // fails when the constructor receives it.
                fun <T> next(): T = source.readValue(loader) as T
                // 33 reads, one for each constructor parameter, taken in the order writeToParcel
                // wrote them.
                return User(
                    next(), next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                    next(), next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                    next(), next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                )
            }

            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
