/*
 * Merges the reactions layout into a ReactionsView and binds three image buttons and the count
 * text, while also requiring a reactions_label text to exist. Lookups run on the parent itself in
 * the order like, comment, share, count, label. The first absent ID ends in a
 * NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.R;
import co.jaltavo.app.core.ui.view.ReactionsView;

public final class ReactionsBinding implements ViewBinding {
    /**
     * The ReactionsView passed to inflate; getRoot returns it directly.
     */
    public final View rootView;

    @NonNull
    public final ImageButton likeButton;

    @NonNull
    public final ImageButton commentButton;

    @NonNull
    public final ImageButton shareButton;

    /**
     * Bound from reactions_count; the field name differs from the ID, so searching the layout for
     * countText will not find it.
     */
    @NonNull
    public final TextView countText;

    // The last label is only required to be present; it is not kept.
    private ReactionsBinding(@NonNull View rootView, @NonNull ImageButton likeButton,
            @NonNull ImageButton commentButton, @NonNull ImageButton shareButton,
            @NonNull TextView countText, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.likeButton = likeButton;
        this.commentButton = commentButton;
        this.shareButton = shareButton;
        this.countText = countText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Each call adds another copy of the layout to parent, and the lookups scan parent's children
     * from the first, so a repeated call would bind the first copy's views.
     */
    @NonNull
    public static ReactionsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ReactionsView parent) {
        // The layout is inflated directly into the parent, which becomes the root.
        inflater.inflate(R.layout.reactions, parent);
        int id;
        missingId: {
            id = R.id.like_button;
            ImageButton likeButton = ViewBindings.findChildViewById(parent, id);
            if (likeButton == null) {
                break missingId;
            }

            id = R.id.comment_button;
            ImageButton commentButton = ViewBindings.findChildViewById(parent, id);
            if (commentButton == null) {
                break missingId;
            }

            id = R.id.share_button;
            ImageButton shareButton = ViewBindings.findChildViewById(parent, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.reactions_count;
            TextView countText = ViewBindings.findChildViewById(parent, id);
            if (countText == null) {
                break missingId;
            }

            // Checked last, so its absence is reported only when the four kept views were all
            // found.
            id = R.id.reactions_label;
            TextView labelText = ViewBindings.findChildViewById(parent, id);
            if (labelText == null) {
                break missingId;
            }

            return new ReactionsBinding(parent, likeButton, commentButton, shareButton, countText,
                    labelText);
        }
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
