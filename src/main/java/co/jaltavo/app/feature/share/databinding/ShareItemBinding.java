/*
 * Holds the icon and label of one share entry. inflate writes the layout into a caller-given
 * parent and bind then searches that parent, so the binding's root is the caller's ViewGroup
 * rather than a view of its own. bind fails with a NullPointerException naming the first absent
 * id.
 */
package co.jaltavo.app.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;

/**
 * The layout's root is a merge: inflate adds its views to the parent, which is the root here.
 */
public final class ShareItemBinding implements ViewBinding {
    /**
     * Private and typed as ViewGroup, since it is the caller's container rather than a root of its
     * own; read it through getRoot.
     */
    private final ViewGroup rootView;

    public final ImageView iconImage;

    public final TextView labelText;

    private ShareItemBinding(ViewGroup rootView, ImageView iconImage, TextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ShareItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches the views to parent, so parent must be non-null.
        // Binding parent rather than a child works because the icon and label now live directly
        // inside it.
        inflater.inflate(R.layout.share_item, parent);
        return bind(parent);
    }

    public static ShareItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            // The cast requires the root to be a ViewGroup, which holds for the parent passed
            // through inflate.
            return new ShareItemBinding((ViewGroup) rootView, iconImage, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
