/*
 * Inflates the action_card layout without a parent and wraps its ConstraintLayout root and the
 * card button. The static inflate method looks up four child views in a fixed order and stops at
 * the first one that is absent, reporting its resource name in a NullPointerException. Only when
 * all four exist does it call the private constructor, which keeps just the root and the button as
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    /**
     * Takes all four looked-up views, but only the root and the button are stored in fields.
     */
    private ActionCardBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final Button buttonView,
        @NonNull final TextView textView,
        @NonNull final ImageView imageView,
        @NonNull final TextView textView2
    ) {
        this.root = rootView;
        this.button = buttonView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActionCardBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the view unattached, so the caller has to
        // add getRoot() to a hierarchy itself.
        final View rootView = inflater.inflate(R.layout.action_card, null, false);
        final Button buttonView;
        // id is reassigned before each lookup, so on failure it holds the first missing ID; for
        // example, if card_button is found but card_text is not, the message names card_text.
        int id = R.id.card_button;
        buttonView = ViewBindings.findChildViewById(rootView, id);
        if (buttonView != null) {
            final TextView textView;
            id = R.id.card_text;
            textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                final ImageView imageView;
                id = R.id.card_image;
                imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    final TextView textView2;
                    id = R.id.card_title;
                    textView2 = ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        return new ActionCardBinding(
                            (ConstraintLayout) rootView,
                            buttonView,
                            textView,
                            imageView,
                            textView2
                        );
                    }
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
            "Missing required view with ID: "
                .concat(resourceName)
        );
    }
}
