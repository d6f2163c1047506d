/*
 * Inflates the poster layout, whose root element is itself a PosterView, and exposes that one view
 * twice, as root and as poster.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.poster.PosterView;

import androidx.viewbinding.ViewBinding;

public final class PosterBinding implements ViewBinding {
    public final PosterView root;

    @NonNull
    public final PosterView poster;

    private PosterBinding(
        @NonNull final PosterView rootView,
        @NonNull final PosterView posterView
    ) {
        this.root = rootView;
        this.poster = posterView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static PosterBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent
    ) {
        // attachToRoot is false, so a non-null parent only provides layout params and the caller
        // attaches the view.
        final View rootView = inflater.inflate(R.layout.poster, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // No child lookup is needed: the cast to PosterView throws ClassCastException if the
            // layout's root is another type, and the same object fills both fields.
            final PosterView it = (PosterView) rootView;
            return new PosterBinding(it, it);
        }
    }
}
