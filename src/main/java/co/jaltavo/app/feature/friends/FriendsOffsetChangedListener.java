/*
 * Links the friends screen's pull-to-refresh to the app bar: on each offset change it sets whether
 * the refresh layout is enabled, allowing it only when the vertical offset is exactly zero.
 */
package co.jaltavo.app.feature.friends;

import com.google.android.material.appbar.AppBarLayout;

public final class FriendsOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final FriendsFragment fragment;

    public FriendsOffsetChangedListener(FriendsFragment friendsFragment) {
        this.fragment = friendsFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        FriendsFragment friendsFragment = this.fragment;
        // Skips the binding lookup whenever the fragment is not added to an activity.
        if (friendsFragment.isAdded()) {
            // Only enabled while the app bar is fully expanded.
            friendsFragment.getBinding().refreshLayout.setEnabled(verticalOffset == 0);
        }
    }
}
