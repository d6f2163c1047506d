/*
 * Dismisses the given ShareDialog when run; ShareDialogDismissListener removes it from the root
 * view once the dialog closes.
 */
package co.jaltavo.app.feature.share.ui;

public final class ShareDialogDismissRunnable implements Runnable {
    public final ShareDialog dialog;

    public ShareDialogDismissRunnable(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public final void run() {
        int noValue = ShareDialog.NO_VALUE;
        this.dialog.dismiss();
    }
}
