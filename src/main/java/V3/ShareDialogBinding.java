/*
 * Inflates the share_dialog layout without a parent, so the root's layout params from the XML are
 * not applied, and keeps that root, cast to FrameLayout, as the binding's only view.
 */
package V3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import co.jaltavo.app.R;

public final class ShareDialogBinding implements ViewBinding {
    public final FrameLayout root;

    private ShareDialogBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ShareDialogBinding inflate(LayoutInflater inflater) {
        return new ShareDialogBinding((FrameLayout) inflater.inflate(R.layout.share_dialog, null, false));
    }
}
