/*
 * Starts a current user fetch in ShareViewModel when the share button is clicked, reading the view
 * model's params on each click.
 */
package co.jaltavo.app.feature.share.ui;

import android.view.View;

import androidx.lifecycle.d0_2;

import co.jaltavo.app.core.ui.share.ShareParams;

public final class ShareButtonClickListener implements View.OnClickListener {
    public final ShareFragment fragment;

    public ShareButtonClickListener(ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ShareFragment.Companion companion = ShareFragment.Companion;
        ShareViewModel viewModel = this.fragment.getViewModel();
        ShareParams shareParams = viewModel.params;
        // Only ShareParams.Me starts the fetch; clicks with any other params do nothing.
        if (shareParams instanceof ShareParams.Me) {
            kotlinx.coroutines.g_2.c(d0_2.a(viewModel), null, null, new ShareViewModel$fetchCurrentUser$1(viewModel, null), 3);
        }
    }

}
