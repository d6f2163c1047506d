/*
 * When the share dialog is dismissed, removes the pending ShareDialogDismissRunnable from the root
 * view so it does not run again after the dialog is gone.
 */
package co.jaltavo.app.feature.share.ui;

import android.content.DialogInterface;

import V3.ShareDialogBinding;

public final class ShareDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ShareDialogDismissRunnable dismisser;
    public final ShareDialogBinding binding;

    public ShareDialogDismissListener(ShareDialogBinding dialogBinding, ShareDialogDismissRunnable dismisser) {
        this.binding = dialogBinding;
        this.dismisser = dismisser;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int noValue = ShareDialog.NO_VALUE;
        // Removal matches by instance, so this must be the same runnable that was posted to the
        // root view.
        this.binding.root.removeCallbacks(this.dismisser);
    }
}
