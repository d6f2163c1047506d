package co.jaltavo.app.feature.updates.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.d0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import p6.k_2;

/**
 * Handles pull-to-refresh through c() and supplies the tab titles through i().
 */
public final class UpdatesRefreshListener implements SwipeRefreshLayout.e_2, com.google.android.material.tabs.h_2.b_2 {
    public final UpdatesFragment fragment;

    public UpdatesRefreshListener(UpdatesFragment updatesFragment) {
        this.fragment = updatesFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.e_2
    public void c() {
        UpdatesFragment updatesFragment = this.fragment;
        // The flag is set before any reset is launched, so it is already true when any reset
        // finishes.
        updatesFragment.scrollToTopPending = true;
        // The refresh indicator is cleared at once, not when the reloads complete.
        updatesFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
        UpdatesViewModel updatesViewModel = this.fragment.getUpdatesViewModel();
        updatesViewModel.getClass();
        // Five independent resets are launched in the view model's scope. They run concurrently
        // with no ordering between them.
        kotlinx.coroutines.g_2.c(d0_2.a(updatesViewModel), null, null, new UpdatesViewModel$resetFeedContent$1(updatesViewModel, null), 3);
        kotlinx.coroutines.g_2.c(d0_2.a(updatesViewModel), null, null, new UpdatesViewModel$resetFeedContent$2(updatesViewModel, null), 3);
        kotlinx.coroutines.g_2.c(d0_2.a(updatesViewModel), null, null, new UpdatesViewModel$resetFeedContent$3(updatesViewModel, null), 3);
        kotlinx.coroutines.g_2.c(d0_2.a(updatesViewModel), null, null, new UpdatesViewModel$resetFeedContent$4(updatesViewModel, null), 3);
        kotlinx.coroutines.g_2.c(d0_2.a(updatesViewModel), null, null, new UpdatesViewModel$resetFeedContent$5(updatesViewModel, null), 3);
    }

    @Override // com.google.android.material.tabs.h_2.b_2
    public void i(TabLayout.f_2 tab, int position) {
        k_2[] properties = UpdatesFragment.PROPERTIES;
        Fragment fragment = this.fragment;
        // Positions 0 to 4 each get a fixed title string. Any other position gets null text, so
        // adding a tab needs a case here.
        tab.a(position != 0 ? position != 1 ? position != 2 ? position != 3 ? position != 4 ? null : fragment.getString(2132018138) : fragment.getString(2132018135) : fragment.getString(2132018139) : fragment.getString(2132018137) : fragment.getString(2132018136));
    }
}
