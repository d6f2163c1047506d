/*
 * Fills an ErrorRetryView with the error_retry layout and exposes its message text and retry
 * button. Both are searched for beneath the parent in the order message, then retry, and the
 * exception thrown at the end names the first one not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.R;
import co.jaltavo.app.core.ui.content.ErrorRetryView;

public final class ErrorRetryBinding implements ViewBinding {
    public final View rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button retryButton;

    private ErrorRetryBinding(@NonNull View rootView, @NonNull TextView messageText,
            @NonNull Button retryButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorRetryBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ErrorRetryView parent) {
        // The layout is inflated directly into the parent, which becomes the root.
        inflater.inflate(R.layout.error_retry, parent);
        // id always holds the ID of the last lookup tried, so a break out of the labeled block
        // reports the view that was not found; a layout lacking only retry_button yields an
        // exception naming retry_button.
        int id;
        missingId: {
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(parent, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.retry_button;
            Button retryButton = ViewBindings.findChildViewById(parent, id);
            if (retryButton == null) {
                break missingId;
            }

            return new ErrorRetryBinding(parent, messageText, retryButton);
        }
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
