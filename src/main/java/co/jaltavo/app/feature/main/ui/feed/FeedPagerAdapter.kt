/*
 * Builds the two pages of a pager: position 0 gets a FeedListFragment for the FOLLOWING filter,
 * and any other position gets one for OTHERS. Each fragment receives its filter as FeedListParams
 * under the "params" argument key.
 */
package co.jaltavo.app.feature.main.ui.feed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import co.jaltavo.app.core.model.comments.FeedFilter

class FeedPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        val feedTabType = when (position) {
            0 -> FeedFilter.FOLLOWING
            else -> FeedFilter.OTHERS
        }
        return FeedListFragment().apply {
            arguments = Bundle().apply {
                putParcelable("params", FeedListParams.FollowingOrDiscovered(feedTabType))
            }
        }
    }

    companion object
}
