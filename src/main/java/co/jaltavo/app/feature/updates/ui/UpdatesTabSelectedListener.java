/*
 * When the tab at position 0 to 4 is selected, calls z on the adapters of the other four tabs and
 * then x on the selected tab's adapter with a new UpdatesUiLambdaDispatcher. Any other position
 * returns without touching an adapter. Unselect and reselect events do nothing.
 */
package co.jaltavo.app.feature.updates.ui;

import com.google.android.material.tabs.TabLayout;


public final class UpdatesTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final UpdatesFragment fragment;

    public UpdatesTabSelectedListener(UpdatesFragment updatesFragment) {
        this.fragment = updatesFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        UpdatesFragment updatesFragment = this.fragment;
        // Position to adapter: 0 following, 1 community, 2 new releases, 3 coming soon, 4
        // theaters. Positions 0 and 1 pass dispatcher id 4, and positions 2 to 4 pass id 2.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        if (position != 4) {
                            return;
                        }
                        // Example for position 4: z runs on community, following, new releases and
                        // coming soon, then x runs on theaters. Every branch finishes the z calls
                        // before the selected adapter gets x.
                        updatesFragment.getCommunityAdapter().z();
                        updatesFragment.getFollowingAdapter().z();
                        updatesFragment.getNewReleasesAdapter().z();
                        updatesFragment.getComingSoonAdapter().z();
                        updatesFragment.getTheatersAdapter().x(new UpdatesUiLambdaDispatcher(2));
                        return;
                    }
                    updatesFragment.getCommunityAdapter().z();
                    updatesFragment.getFollowingAdapter().z();
                    updatesFragment.getNewReleasesAdapter().z();
                    updatesFragment.getTheatersAdapter().z();
                    updatesFragment.getComingSoonAdapter().x(new UpdatesUiLambdaDispatcher(2));
                    return;
                }
                updatesFragment.getCommunityAdapter().z();
                updatesFragment.getFollowingAdapter().z();
                updatesFragment.getComingSoonAdapter().z();
                updatesFragment.getTheatersAdapter().z();
                updatesFragment.getNewReleasesAdapter().x(new UpdatesUiLambdaDispatcher(2));
                return;
            }
            updatesFragment.getFollowingAdapter().z();
            updatesFragment.getNewReleasesAdapter().z();
            updatesFragment.getComingSoonAdapter().z();
            updatesFragment.getTheatersAdapter().z();
            updatesFragment.getCommunityAdapter().x(new UpdatesUiLambdaDispatcher(4));
            return;
        }
        // Reached only for position 0, because the outer check fails only there.
        updatesFragment.getCommunityAdapter().z();
        updatesFragment.getNewReleasesAdapter().z();
        updatesFragment.getComingSoonAdapter().z();
        updatesFragment.getTheatersAdapter().z();
        updatesFragment.getFollowingAdapter().x(new UpdatesUiLambdaDispatcher(4));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
