/*
 * Binds the sign-up completion layout: a logo image and a start button, looked up by bind and kept
 * in final fields; a missing one throws with its resource name.
 */
package co.jaltavo.app.feature.welcome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.welcome.R;

/**
 * Binding for fragment_sign_up_done: the logo and the start button.
 */
public final class FragmentSignUpDoneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView queueLogo;

    /**
     * Looked up under button_start_your_queue, second and last in bind's order.
     */
    @NonNull
    public final Button buttonStartYourQueue;

    private FragmentSignUpDoneBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ImageView queueLogo,
        @NonNull final Button buttonStartYourQueue
    ) {
        this.root = rootView;
        this.queueLogo = queueLogo;
        this.buttonStartYourQueue = buttonStartYourQueue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSignUpDoneBinding bind(@NonNull final View rootView) {
        // If queue_logo is absent the button is never looked up and id still holds queue_logo for
        // the message; if only the button is absent, id holds button_start_your_queue.
        int id = R.id.queue_logo;
        final ImageView queueLogo = ViewBindings.findChildViewById(rootView, id);
        if (queueLogo != null) {
            id = R.id.button_start_your_queue;
            final Button buttonStartYourQueue = ViewBindings.findChildViewById(rootView, id);
            if (buttonStartYourQueue != null) {
                // The root must be a LinearLayout; the cast has no check.
                return new FragmentSignUpDoneBinding((LinearLayout) rootView, queueLogo, buttonStartYourQueue);
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
