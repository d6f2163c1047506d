/*
 * Links the profile screen's pull-to-refresh to the app bar's scroll position: each offset change
 * reported by the AppBarLayout enables or disables the bound refresh layout.
 */
package co.jaltavo.app.feature.main.ui.profile;

import app.ui.binding.ProfileBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ProfileBinding binding;

    public AppBarOffsetListener(ProfileBinding profileBinding) {
        this.binding = profileBinding;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        ProfileFragment.Companion companion = ProfileFragment.Companion;
        ProfileBinding profileBinding = this.binding;
        // Refreshing is only allowed while the app bar sits at offset 0
        boolean atTop = offset == 0;
        // AppBarLayout reports 0 when fully expanded and negative values while collapsing, so an
        // offset such as -12 switches refresh off.
        profileBinding.refreshLayout.setEnabled(atTop);
    }
}
