/*
 * Inflates the post actions layout, adds it to the given PostActionView, and checks for five
 * buttons: like, share, save, more and action. Lookups run in that order, and the first missing
 * one throws a NullPointerException naming its resource after the inflated view is already in
 * parent. The like, save and more buttons must be MaterialButtons; share and action only need to
 * be Buttons.
 */
package app.ui.binding2;

import co.jaltavo.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.postitem.PostActionView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection unused
 */
public final class PostActionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton likeButton;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final MaterialButton moreButton;

    /**
     * Receives all five buttons, and stores the root plus the like, share, save and more buttons.
     */
    private PostActionsBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final MaterialButton likeButton,
        @NonNull final Button shareButton,
        @NonNull final MaterialButton saveButton,
        @NonNull final MaterialButton moreButton,
        @NonNull final Button actionButton
    ) {
        this.rootView = rootView;

        this.likeButton = likeButton;
        this.shareButton = shareButton;
        this.saveButton = saveButton;
        this.moreButton = moreButton;
    }

    @NonNull
    public static PostActionsBinding inflate(
        @NonNull final LayoutInflater layoutInflater,
        @NonNull final PostActionView parent
    ) {
        // attachToRoot false gives the root params for parent; the following addView attaches it.
        final View rootView = layoutInflater.inflate(R.layout.vitem_post_actions, parent, false);
        // Attached before any lookup, so a later throw leaves the inflated child in parent, and a
        // second inflate call on one parent adds another child.
        parent.addView(rootView);

        // Lookups search only the inflated root, not other children of parent.
        final int vId_likeButton = R.id.likeButton;
        final MaterialButton likeButton = ViewBindings.findChildViewById(rootView, vId_likeButton);
        if (likeButton == null) {
            String resourceName = rootView.getResources().getResourceName(vId_likeButton);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_shareButton = R.id.shareButton;
        final Button shareButton = ViewBindings.findChildViewById(rootView, vId_shareButton);
        if (shareButton == null) {
            String resourceName = rootView.getResources().getResourceName(vId_shareButton);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_saveButton = R.id.saveButton;
        final MaterialButton saveButton = ViewBindings.findChildViewById(rootView, vId_saveButton);
        if (saveButton == null) {
            String resourceName = rootView.getResources().getResourceName(vId_saveButton);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_moreButton = R.id.moreButton;
        final MaterialButton moreButton = ViewBindings.findChildViewById(rootView, vId_moreButton);
        if (moreButton == null) {
            String resourceName = rootView.getResources().getResourceName(vId_moreButton);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // actionButton is the last lookup, so a layout without it fails only after the other four
        // were found.
        final int vId_actionButton = R.id.actionButton;
        final Button actionButton = ViewBindings.findChildViewById(rootView, vId_actionButton);
        if (actionButton == null) {
            String resourceName = rootView.getResources().getResourceName(vId_actionButton);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Casts the root to ConstraintLayout; another root type throws ClassCastException here.
        return new PostActionsBinding((ConstraintLayout) rootView, likeButton, shareButton, saveButton, moreButton, actionButton);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the inflated ConstraintLayout rather than the PostActionView.
        return rootView;
    }
}
