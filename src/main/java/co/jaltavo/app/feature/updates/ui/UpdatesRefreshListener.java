/*
 * Serves the updates screen in two roles. On a pull to refresh it asks the fragment to scroll to
 * the top, hides the refresh indicator and runs a reset action for each of the five content
 * sources. As a tab configuration strategy it gives each of the five tabs a title from a string
 * resource.
 */
package co.jaltavo.app.feature.updates.ui;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

public final class UpdatesRefreshListener implements SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {
    public final UpdatesFragment fragment;

    public UpdatesRefreshListener(UpdatesFragment updatesFragment) {
        this.fragment = updatesFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.e_2
    public void onRefresh() {
        UpdatesFragment updatesFragment = this.fragment;
        updatesFragment.scrollToTopPending = true;
        // The indicator is cleared right away instead of after the reloads finish.
        updatesFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
        UpdatesViewModel updatesViewModel = this.fragment.getUpdatesViewModel();
        updatesViewModel.getClass();
        // Resets run in this order: following, community, hot new releases, coming soon, in
        // theaters; each action is created and invoked once per refresh.
        new ResetFollowingItemsAction(updatesViewModel).invoke();
        new ResetCommunityItemsAction(updatesViewModel).invoke();
        new ResetHotNewReleasesAction(updatesViewModel).invoke();
        new ResetHotComingSoonAction(updatesViewModel).invoke();
        new ResetInTheatersAction(updatesViewModel).invoke();
    }

    @Override // com.google.android.material.tabs.h_2.b_2
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        Fragment fragment = this.fragment;
        // Positions 0 to 4 each get their own string resource; any other position gets a null
        // title.
        tab.setText(position != 0 ? position != 1 ? position != 2 ? position != 3 ? position != 4 ? null : fragment.getString(2132018138) : fragment.getString(2132018135) : fragment.getString(2132018139) : fragment.getString(2132018137) : fragment.getString(2132018136));
    }
}
