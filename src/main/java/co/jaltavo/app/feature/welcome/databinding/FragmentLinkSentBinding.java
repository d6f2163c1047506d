/*
 * Holds the link-sent layout's linear root together with its message text, title text and button.
 * bind searches for them in that order and builds the binding only if all three exist. Otherwise
 * it throws a NullPointerException naming the first one missing.
 */
package co.jaltavo.app.feature.welcome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.welcome.R;

/**
 * Binding for fragment_link_sent: the message and title texts and the button.
 */
public final class FragmentLinkSentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button button;

    private FragmentLinkSentBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final TextView messageText,
        @NonNull final TextView titleText,
        @NonNull final Button button
    ) {
        this.root = rootView;
        this.messageText = messageText;
        this.titleText = titleText;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentLinkSentBinding bind(@NonNull final View rootView) {
        // id is set before each lookup, so falling out of the nested ifs leaves it at the view not
        // found. For example, a layout lacking only title_text reports title_text and never looks
        // for button.
        int id = R.id.message_text;
        final TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText != null) {
            id = R.id.title_text;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.button;
                final Button button = ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    // A root that is not a LinearLayout fails this cast.
                    return new FragmentLinkSentBinding((LinearLayout) rootView, messageText, titleText, button);
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
