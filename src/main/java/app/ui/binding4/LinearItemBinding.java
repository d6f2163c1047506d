/*
 * Inflates linear_item and checks three required children in order, so the fields are set only
 * when the layout supplies every one. A failure throws with the resource name of the first view
 * found absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;

public final class LinearItemBinding implements ViewBinding {

    public final LinearLayout rootView;

    /**
     * Bound to R.id.topDivider; footerDivider likewise comes from R.id.bottomDivider.
     */
    public final View divider;

    public final TextView labelText;

    public final View footerDivider;

    private LinearItemBinding(LinearLayout rootView, View divider, TextView labelText, View footerDivider) {
        this.rootView = rootView;
        this.divider = divider;
        this.labelText = labelText;
        this.footerDivider = footerDivider;
    }

    public static LinearItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.linear_item, parent, false);
        // Each id assignment precedes its lookup, so the id left when the ifs fall through is the
        // one that failed: a missing labelText yields a message built from R.id.labelText.
        int id = R.id.topDivider;
        View divider = ViewBindings.findChildViewById(rootView, R.id.topDivider);
        if (divider != null) {
            id = R.id.labelText;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelText);
            if (labelText != null) {
                id = R.id.bottomDivider;
                View footerDivider = ViewBindings.findChildViewById(rootView, R.id.bottomDivider);
                if (footerDivider != null) {
                    // Requires the inflated root to be a LinearLayout.
                    return new LinearItemBinding((LinearLayout) rootView, divider, labelText, footerDivider);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
