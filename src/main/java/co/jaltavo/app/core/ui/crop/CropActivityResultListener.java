/*
 * Receives the Uri delivered by an activity result and passes it to the owning crop activity's
 * showImage. The stored kind picks a switch branch, and both branches, kind 0 and any other value,
 * make the same showImage call with the received Uri.
 */
package co.jaltavo.app.core.ui.crop;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

public final class CropActivityResultListener implements ActivityResultCallback<Uri> {
    public final int kind;
    public final CropActivity activity;

    public CropActivityResultListener(CropActivity cropActivity, int i) {
        this.kind = i;
        this.activity = cropActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Uri obj) {
        CropActivity cropActivity = this.activity;
        int i = this.kind;
        Uri uri = (Uri) obj;
        switch (i) {
            case 0:
                int i2 = CropActivity.DEFAULT_FLAGS;
                cropActivity.showImage(uri);
                return;
            default:
                int i3 = CropActivity.DEFAULT_FLAGS;
                cropActivity.showImage(uri);
                return;
        }
    }
}
