/*
 * Inflates the content card layout, adds it as a child of the given ContentStateView, and binds
 * four required views inside it: poster, title, progress and subtitle. Lookups run in that order,
 * and the first missing one throws a NullPointerException naming its resource. By that point the
 * inflated root has already been added to parent. getRoot then returns the inflated
 * ConstraintLayout.
 */
package app.ui.binding2;

import co.jaltavo.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.content.ContentStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection unused
 */
public final class ContentCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView poster;

    @NonNull
    public final TextView title;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView subtitle;

    private ContentCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView poster, @NonNull TextView title, @NonNull ProgressBar progress, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.poster = poster;
        this.title = title;
        this.progress = progress;
        this.subtitle = subtitle;
    }

    @NonNull
    public static ContentCardBinding inflate(@NonNull final LayoutInflater inflater, @NonNull ContentStateView parent) {
        // attachToRoot false lets parent supply the root's layout params without attaching it; the
        // next line performs the attach explicitly.
        final View rootView = inflater.inflate(R.layout.vview_content, parent, false);
        // Added before the lookups, so a failed lookup still leaves this view inside parent, and
        // calling inflate twice on one parent adds two children.
        parent.addView(rootView);

        final int vId_poster = R.id.poster;
        // Searches only the inflated root's subtree, not other children of parent.
        final ImageView poster = ViewBindings.findChildViewById(rootView, vId_poster);
        if (poster == null) {
            String resourceName = rootView.getResources().getResourceName(vId_poster);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_title = R.id.title;
        final TextView title = ViewBindings.findChildViewById(rootView, vId_title);
        if (title == null) {
            String resourceName = rootView.getResources().getResourceName(vId_title);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // progress is checked after title, so a layout missing both reports only title.
        final int vId_progress = R.id.progress;
        final ProgressBar progress = ViewBindings.findChildViewById(rootView, vId_progress);
        if (progress == null) {
            String resourceName = rootView.getResources().getResourceName(vId_progress);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_subtitle = R.id.subtitle;
        final TextView subtitle = ViewBindings.findChildViewById(rootView, vId_subtitle);
        if (subtitle == null) {
            String resourceName = rootView.getResources().getResourceName(vId_subtitle);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root is cast to ConstraintLayout; a different root type in the layout throws
        // ClassCastException here.
        return new ContentCardBinding((ConstraintLayout) rootView, poster, title, progress, subtitle);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the inflated ConstraintLayout, not the ContentStateView passed to inflate.
        return rootView;
    }
}
