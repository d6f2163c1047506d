/*
 * Supplies the two pages of a ViewPager2, each a new InviteFriendsTabFragment that gets its tab
 * index and the profile's user handle through its arguments.
 */
package co.jaltavo.app.feature.main.ui.profile.invitefriends

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class InviteFriendsPagerAdapter(
    fragment: Fragment,
    private val userHandle: String?
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        val fragment = InviteFriendsTabFragment()

        val bundle = Bundle()
        // The position doubles as the tab filter, so it is only ever 0 or 1.
        bundle.putInt("tabFilter", position)
        bundle.putString("userHandle", userHandle)
        fragment.arguments = bundle

        return fragment
    }

    companion object
}
