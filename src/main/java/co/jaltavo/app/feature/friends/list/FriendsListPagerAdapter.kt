/*
 * Supplies a ViewPager2 with one FriendsListFragment per entry in tabs, in list order, and hands
 * every page the same three flows so that all tabs share refresh, search and item-count traffic.
 */
package co.jaltavo.app.feature.friends.list

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import co.jaltavo.app.feature.friends.FriendsListType
import kotlinx.coroutines.flow.MutableSharedFlow

class FriendsListPagerAdapter(
  val tabs: List<FriendsListType>,
  fragment: Fragment,
  val refreshFlow: MutableSharedFlow<Unit>,
  val searchFlow: MutableSharedFlow<String?>,
  val itemCountFlow: MutableSharedFlow<Pair<FriendsListType, Int>>,
) : FragmentStateAdapter(fragment) {

  override fun getItemCount(): Int = tabs.size

  override fun createFragment(position: Int): Fragment =
    FriendsListFragment(tabs[position], searchFlow, itemCountFlow, refreshFlow)
}
