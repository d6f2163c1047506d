/*
 * Feeds a two-page ViewPager2 with list fragments for one user. Page 0 shows followers and page 1
 * shows following.
 */
package co.jaltavo.app.feature.main.ui.users

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import co.jaltavo.app.core.model.users.UserFilter

class UsersPagerAdapter(
    parent: Fragment,
    val userHandle: String
) : FragmentStateAdapter(parent) {

    override fun createFragment(position: Int): androidx.fragment.app.Fragment {
        val filter = when (position) {
            0 -> UserFilter.FOLLOWERS
            else -> UserFilter.FOLLOWING
        }
        return SearchUsersListFragment().apply {
            arguments = Bundle().apply {
                putString("userHandle", this@UsersPagerAdapter.userHandle)
                // The filter is passed as its enum name string, not as the enum value itself.
                putString("userFilter", filter.name)
            }
        }
    }

    /**
     * Any position other than 0 maps to FOLLOWING above, so this count must stay in step with that
     * when.
     */
    override fun getItemCount(): Int = 2

    companion object
}
