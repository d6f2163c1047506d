/*
 * Binds the spinner layout, whose only required view is a ComposeView found below the root. The
 * root is kept as a plain View, so it is never cast.
 */
package co.jaltavo.app.feature.spinner.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;

/** Binding of fragment_spinner: the spinner screen is one ComposeView. */
public final class FragmentSpinnerBinding implements ViewBinding {
    public final View rootView;

    public final ComposeView composeView;

    private FragmentSpinnerBinding(View rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentSpinnerBinding bind(View rootView) {
        // The id is used directly rather than through a local. If the view is absent, the
        // exception names composeView by its resource name.
        ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.composeView)));
        }
        return new FragmentSpinnerBinding(rootView, composeView);
    }
}
