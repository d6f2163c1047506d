/*
 * Feeds a two-page pager from the host fragment: position 0 shows the title search list and every
 * other position shows the user list. Each page fragment is built once, on first request, and the
 * same instance is returned after that.
 */
package co.jaltavo.app.feature.search.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import co.jaltavo.app.core.ui.users.UserListFragment
import co.jaltavo.app.feature.search.ui.titles.TitleListFragment

/**
 * Pager adapter for search pages
 */
class SearchPagerAdapter(
    private val fragment: Fragment
) : FragmentStateAdapter(fragment) {
    companion object {
        private const val TAB_COUNT = 2
    }

    /**
     * Prefers an instance already attached to the host's child manager, such as one restored after
     * recreation.
     */
    val titleListFragment by lazy {
        fragment.childFragmentManager.fragments.filterIsInstance<TitleListFragment>().firstOrNull()
            ?: TitleListFragment()
    }
    val userListFragment by lazy {
        fragment.childFragmentManager.fragments.filterIsInstance<UserListFragment>().firstOrNull()
            ?: UserListFragment()
    }

    override fun getItemCount(): Int = TAB_COUNT

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            titleListFragment
        } else {
            userListFragment
        }
    }
}
