/*
 * Serves one ReactionUsersFragment for each page in the list, so the number of tabs equals
 * pages.size.
 */
package app.reactions.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

public class ReactionsPagerAdapter(
    private val pages: List<PostReactionsDetailsPage>,
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    public override fun getItemCount(): Int = pages.size

    /**
     * Builds a new fragment from the page's feed id and reaction key; position has to be in range
     * of pages.
     */
    public override fun createFragment(position: Int): Fragment {
        val feedId = pages[position].feedId
        val reactionId = pages[position].reactionsId
        return ReactionUsersFragment.newInstance(feedId, reactionId)
    }
}
