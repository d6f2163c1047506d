/*
 * Inflates constraint_item and resolves four required children in a fixed order, stopping at the
 * first one absent. The local id always names the lookup in progress, so a failure reports exactly
 * that view. Three of the found views are exposed as fields alongside the ConstraintLayout root.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;

public final class ConstraintItemBinding implements ViewBinding {

    public final TextView titleText;

    public final View bottomDivider;

    public final ConstraintLayout rootView;

    public final View topDivider;

    private ConstraintItemBinding(ConstraintLayout rootView, TextView leadingText, View topDivider,
                                  TextView titleText, View bottomDivider) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
    }

    public static ConstraintItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.constraint_item, parent, false);
        // id is updated before each lookup; if topDivider is missing, id still holds
        // R.id.topDivider when the nested ifs fall through, so the exception names it.
        int id = R.id.leadingText;
        TextView leadingText = (TextView) ViewBindings.findChildViewById(rootView, R.id.leadingText);
        if (leadingText != null) {
            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, R.id.topDivider);
            if (topDivider != null) {
                // The titleText field is found under R.id.itemTitleText.
                id = R.id.itemTitleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.itemTitleText);
                if (titleText != null) {
                    id = R.id.bottomDivider;
                    View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.bottomDivider);
                    if (bottomDivider != null) {
                        // The cast assumes the layout's root element is a ConstraintLayout; any
                        // other root throws ClassCastException here.
                        return new ConstraintItemBinding((ConstraintLayout) rootView, leadingText, topDivider, titleText, bottomDivider);
                    }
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
