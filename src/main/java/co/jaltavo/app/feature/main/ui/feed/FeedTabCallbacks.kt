/*
 * Serves two UI callbacks for the feed fragment: tapping the empty-feed view navigates to sharing
 * with ShareParams.Me, and tab setup labels each tab.
 */
package co.jaltavo.app.feature.main.ui.feed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.ui.share.ShareParams
import co.jaltavo.app.core.ui.view.EmptyFeedView
import co.jaltavo.app.core.ui.view.EmptyFeedViewModel
import co.jaltavo.app.feature.main.R
import com.airbnb.epoxy.OnModelClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class FeedTabCallbacks(val fragment: Fragment) :
    OnModelClickListener<EmptyFeedViewModel, EmptyFeedView>,
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onClick(model: EmptyFeedViewModel, parentView: EmptyFeedView, clickedView: View, position: Int) {
        // fragment must be a FeedListFragment or the cast throws; findNavController also needs it
        // hosted in a navigation graph.
        val navController = (fragment as FeedListFragment).findNavController()
        navController.navigate(FeedDirections.openShareAction(ShareParams.Me))
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Position 0 is labelled me; every other position, not just 1, is labelled everyone.
        if (position == 0) {
            tab.setText(fragment.getString(R.string.me))
        } else {
            tab.setText(fragment.getString(R.string.everyone))
        }
    }
}
