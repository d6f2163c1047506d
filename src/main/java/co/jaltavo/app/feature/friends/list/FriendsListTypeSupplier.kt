/*
 * Supplies a value on each call, chosen by mode: Koin parameters built from the fragment's
 * listType for mode 0, otherwise the FriendsListType parcelable stored under the "params"
 * argument.
 */
package co.jaltavo.app.feature.friends.list

import android.os.Parcelable
import co.jaltavo.app.feature.friends.FriendsListType
import org.koin.core.parameter.parametersOf

class FriendsListTypeSupplier(
    private val fragment: FriendsListFragment,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> parametersOf(fragment.listType)
            else -> fragment.requireArguments().getParcelable<Parcelable>("params")!! as FriendsListType
        }
    }
}
