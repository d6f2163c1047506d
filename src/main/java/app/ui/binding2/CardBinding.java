/*
 * Inflates the card layout with no parent and exposes its CardView root and its required
 * LinearLayout child. If that child is absent, it throws a NullPointerException naming the missing
 * resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.R;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final LinearLayout content;

    private CardBinding(@NonNull CardView rootView, @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @NonNull
    public static CardBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent the view comes back detached and its XML layout params are not
        // applied, so the caller must add it to a hierarchy.
        final View rootView = inflater.inflate(R.layout.cview_card, null, false);

        // The child is found by the appcompat library's content id, not an app-defined id.
        final int vId_content = androidx.appcompat.R.id.content;
        final LinearLayout content = ViewBindings.findChildViewById(rootView, vId_content);

        if (content == null) {
            String resourceName = rootView.getResources().getResourceName(vId_content);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast assumes the layout's root is a CardView; any other root throws
        // ClassCastException.
        return new CardBinding((CardView) rootView, content);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
