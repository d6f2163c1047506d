/*
 * Inflates title_item as a ConstraintLayout, adds it to a SimilarTitleItemView and binds an avatar
 * pill, a mini button, a content frame and a PosterView from inside it. Lookups follow that order
 * beneath the inflated root. The first missing view throws a NullPointerException naming its ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.R;
import co.jaltavo.app.core.ui.buttons.QueueMiniButton;
import co.jaltavo.app.core.ui.poster.PosterView;
import co.jaltavo.app.core.ui.titles.SimilarTitleItemView;
import co.jaltavo.app.core.ui.view.avatar.AvatarPillView;

public final class TitleItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AvatarPillView avatarPill;

    @NonNull
    public final QueueMiniButton actionButton;

    /**
     * Plain FrameLayout found by content_frame; this binding stores it but adds nothing into it.
     */
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * A nested PosterView; PosterItemBinding.inflate takes a PosterView as its parent, so the two
     * bindings can stack.
     */
    @NonNull
    public final PosterView posterView;

    private TitleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarPillView avatarPill, @NonNull QueueMiniButton actionButton,
            @NonNull FrameLayout contentFrame, @NonNull PosterView posterView) {
        this.rootView = rootView;
        this.avatarPill = avatarPill;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.posterView = posterView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull SimilarTitleItemView parent) {
        // Inflated detached so parent supplies layout params, then attached by addView; a lookup
        // that fails later still leaves it attached.
        View root = inflater.inflate(R.layout.title_item, parent, false);
        parent.addView(root);
        int id;
        missingId: {
            id = R.id.avatar_pill;
            AvatarPillView avatarPill = ViewBindings.findChildViewById(root, id);
            if (avatarPill == null) {
                break missingId;
            }

            id = R.id.action_button;
            QueueMiniButton actionButton = ViewBindings.findChildViewById(root, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(root, id);
            if (contentFrame == null) {
                break missingId;
            }

            // Checked last, so a missing poster_view is reported only after the other three were
            // found.
            id = R.id.poster_view;
            PosterView posterView = ViewBindings.findChildViewById(root, id);
            if (posterView == null) {
                break missingId;
            }

            // The root cast requires the layout's root to be a ConstraintLayout; anything else
            // throws ClassCastException.
            return new TitleItemBinding((ConstraintLayout) root, avatarPill, actionButton,
                    contentFrame, posterView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
